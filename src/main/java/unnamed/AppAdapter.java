/*
 * Lists the TV's apps in the channel row, each titled by its name.
 */
package unnamed;

import android.content.Context;

import com.connectsdk.core.AppInfo;

/** The LG TV's apps. */
public class AppAdapter extends ChannelRowAdapter<AppInfo> {
    public AppAdapter(Context context) {
        super(context);
    }

    @Override
    public String titleOf(AppInfo item) {
        // The title is the name the TV reports for the app.
        return item.getName();
    }
}
