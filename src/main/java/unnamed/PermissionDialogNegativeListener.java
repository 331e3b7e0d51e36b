/*
 * Closes the permission screen when this button is pressed; neither the dialog nor the button
 * index is checked, so any button wired to this listener ends the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.ralteza.screenmirroring.remotetv.videocast.activity.PermissionActivity;

/**
 * Exit on the storage-permission dialog: the screen cannot work without it and closes.
 */
public class PermissionDialogNegativeListener implements DialogInterface.OnClickListener {
    public final PermissionActivity activity;

    public PermissionDialogNegativeListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
