/*
 * Dismiss handler that detaches the activity's install-state listener from its update manager, so
 * install states are no longer delivered to it.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.InAppUpdateActivity;

/**
 * Closing the update-ready dialog: the update waits for the next start, so this activity stops
 * listening for install states.
 */
public class UpdateDismissListener implements DialogInterface.OnDismissListener {
    public final InAppUpdateActivity activity;

    public UpdateDismissListener(InAppUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Either may still be null, so the call is skipped rather than made with null.
        if (activity.appUpdateManager != null && activity.installStateListener != null) {
            activity.appUpdateManager.unregisterListener(activity.installStateListener);
        }
    }
}
