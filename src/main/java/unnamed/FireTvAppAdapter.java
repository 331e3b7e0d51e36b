/*
 * A ChannelRowAdapter over FolderEntry items that labels each row with the entry's name.
 */
package unnamed;

import android.content.Context;

/** The Fire TV apps the app knows. */
public class FireTvAppAdapter extends ChannelRowAdapter<FolderEntry> {
    public FireTvAppAdapter(Context context) {
        super(context);
    }

    @Override
    public String titleOf(FolderEntry item) {
        return item.name;
    }
}
