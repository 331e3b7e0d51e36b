/*
 * Lists SourceEntry rows through ChannelRowAdapter and labels each row with its title, which is
 * empty when the TV sent none.
 */
package unnamed;

import android.content.Context;

/** The Sony TV's inputs and apps. */
public class SourceAdapter extends ChannelRowAdapter<SourceEntry> {
    public SourceAdapter(Context context) {
        super(context);
    }

    @Override
    public String titleOf(SourceEntry item) {
        return item.title;
    }
}
