// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): watching the screen state and the accessibility setting.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.database.ContentObserver;

/** What mirroring listens to on the phone: screen on/off and the accessibility setting. */
public class SystemStateMonitor {
    public final Context context;
    public BroadcastReceiver screenReceiver;
    public ContentObserver accessibilityObserver;

    public SystemStateMonitor(Context context) {
        this.context = context;
    }
}
