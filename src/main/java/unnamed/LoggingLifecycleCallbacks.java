/*
 * Logs each activity lifecycle step by the activity's simple class name and keeps the session's
 * current activity in step with the one in front.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class LoggingLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

  public final UibcSession session;

  public LoggingLifecycleCallbacks(UibcSession session) {
    this.session = session;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    Logger3.info("Activity created: " + activity.getClass().getSimpleName());
  }

  @Override
  public void onActivityStarted(Activity activity) {
    Logger3.info("Activity started: " + activity.getClass().getSimpleName());
  }

  @Override
  public void onActivityResumed(Activity activity) {
    Logger3.info("Activity resumed: " + activity.getClass().getSimpleName());
    // currentActivity names the resumed activity and is null from any pause until the next resume,
    // so it holds nothing while no activity is in front.
    session.currentActivity = activity;
  }

  @Override
  public void onActivityPaused(Activity activity) {
    Logger3.info("Activity paused: " + activity.getClass().getSimpleName());
    session.currentActivity = null;
  }

  @Override
  public void onActivityStopped(Activity activity) {
    Logger3.info("Activity stopped: " + activity.getClass().getSimpleName());
  }

  /**
   * Saved state is neither logged nor tracked.
   */
  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    Logger3.info("Activity destroyed: " + activity.getClass().getSimpleName());
  }
}
