/*
 * Handles the dialog's positive button in one of two ways chosen by firstTime: a runtime request
 * for the activity's required permissions, or the system's app-details page for this package. Both
 * routes report back to the activity under REQUEST_CODE, so its permission-result and
 * activity-result callbacks both see the same code.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.ralteza.screenmirroring.remotetv.videocast.activity.PermissionActivity;

/**
 * OK on the storage-permission dialog: asks the system the first time, later opens the app's
 * settings, where the user can grant what the system no longer asks for.
 */
public class PermissionDialogPositiveListener implements DialogInterface.OnClickListener {
    /**
     * Shared by both routes, so one comparison in the activity's callbacks matches the request
     * whichever way it was made.
     */
    public static final int REQUEST_CODE = 1003;
    public final PermissionActivity activity;
    public final boolean firstTime;

    public PermissionDialogPositiveListener(PermissionActivity activity, boolean firstTime) {
        this.activity = activity;
        this.firstTime = firstTime;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (firstTime) {
            ActivityCompat.requestPermissions(activity, activity.getRequiredPermissions(), REQUEST_CODE);
        } else {
            // The "package" scheme with the package name is the URI form
            // ACTION_APPLICATION_DETAILS_SETTINGS reads to pick which app's page opens.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
