/*
 * A channel row adapter for ChannelItem that labels each row with the item's name.
 */
package unnamed;

import android.content.Context;

import com.ralteza.screenmirroring.remotetv.videocast.remote_control.remote.samsung.model.ChannelItem;

/** The Samsung TV's apps. */
public class ItemAdapter extends ChannelRowAdapter<ChannelItem> {
    public ItemAdapter(Context context) {
        super(context);
    }

    @Override
    public String titleOf(ChannelItem item) {
        return item.getName();
    }
}
