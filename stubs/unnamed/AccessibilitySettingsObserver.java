// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): observing the accessibility setting.
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/** Tells the listener when the enabled accessibility services change. */
public class AccessibilitySettingsObserver extends ContentObserver {
    public final SystemStateMonitor monitor;
    public final AccessibilityChangeListener listener;

    public AccessibilitySettingsObserver(SystemStateMonitor monitor, Handler handler, AccessibilityChangeListener listener) {
        super(handler);
        this.monitor = monitor;
        this.listener = listener;
    }

    @Override
    public void onChange(boolean selfChange) {
        listener.run();
    }
}
