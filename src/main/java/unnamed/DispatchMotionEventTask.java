/*
 * Runnable that passes a stored motion event to the session's current activity through
 * dispatchGenericMotionEvent. The activity is read at run time, and with none at that point the
 * event is dropped.
 */
package unnamed;

import android.app.Activity;
import android.view.MotionEvent;

public final class DispatchMotionEventTask implements Runnable {
    public final UibcSession target;
    public final MotionEvent event;
    public DispatchMotionEventTask(UibcSession uibcSession, MotionEvent motionEvent) {
        this.target = uibcSession;
        this.event = motionEvent;
    }

    @Override
    public final void run() {
        Activity activity = target.currentActivity;
        if (activity != null) {
            activity.dispatchGenericMotionEvent(event);
        }
    }
}
