/*
 * Runnable holding an owner and an activity; run passes the activity to owner.callback.onActivity,
 * reading the callback field when it runs, not at construction.
 */
package unnamed;

import android.app.Activity;

public class ActivityDispatchTask implements Runnable {
  public final DispatchOwner owner;
  public final Activity activity;

  public ActivityDispatchTask(DispatchOwner owner, Activity activity) {
    this.owner = owner;
    this.activity = activity;
  }

  @Override
  public void run() {
    owner.callback.onActivity(activity);
  }
}
