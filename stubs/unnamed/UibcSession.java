// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): the touch back-channel (UIBC) session.
package unnamed;

import android.app.Activity;
import android.app.Application;

/** Touch input coming back from the TV (UIBC): the activity it goes to and how TV points map to the screen. */
public class UibcSession {
    public static WorkerThread dispatcherThread;
    public final Application application;
    public final LoggingLifecycleCallbacks lifecycleCallbacks = new LoggingLifecycleCallbacks(this);
    public Activity currentActivity;
    public ScreenScaler screenScaler;
    public int offsetX;
    public int offsetY;

    public UibcSession(Application application) {
        this.application = application;
    }
}
