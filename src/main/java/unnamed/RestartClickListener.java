/*
 * A click asks the activity's update manager to complete the downloaded update; while that manager
 * is null the click does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.InAppUpdateActivity;

/**
 * "Restart" on the update-ready dialog: installs the downloaded update.
 */
public class RestartClickListener implements DialogInterface.OnClickListener {
    public final InAppUpdateActivity activity;

    public RestartClickListener(InAppUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.appUpdateManager != null) activity.appUpdateManager.completeUpdate();
    }
}
