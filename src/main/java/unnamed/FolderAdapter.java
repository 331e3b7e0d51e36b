package unnamed;

import android.content.Context;

/** The Fire TV apps the app knows. */
public class FolderAdapter extends ChannelRowAdapter<FolderEntry> {
    public FolderAdapter(Context context) {
        super(context);
    }

    @Override
    public String titleOf(FolderEntry item) {
        return item.name;
    }
}
