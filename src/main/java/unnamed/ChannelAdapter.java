/*
 * Binds Roku app entries to channel rows, showing each app's name.
 */
package unnamed;

import android.content.Context;

/** The Roku's apps. */
public class ChannelAdapter extends ChannelRowAdapter<AppEntry> {
    public ChannelAdapter(Context context) {
        super(context);
    }

    @Override
    public String titleOf(AppEntry item) {
        return item.name;
    }
}
