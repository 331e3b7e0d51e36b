/*
 * Success callback for a Play Core update query. When the returned info reports the DOWNLOADED
 * install status, it asks the held activity to show its update-ready dialog; otherwise it does
 * nothing.
 */
package unnamed;

import androidx.appcompat.app.InAppUpdateActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;

import java.util.Objects;

public final class AppUpdateSuccessListener implements OnSuccessListener {
    public final InAppUpdateActivity updateActivity;

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        InAppUpdateActivity inAppUpdateActivity = this.updateActivity;
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        // Throws NullPointerException when no activity was supplied, before the status is even
        // read.
        Objects.requireNonNull(inAppUpdateActivity);
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            inAppUpdateActivity.showUpdateReadyDialog();
        }
    }

    public AppUpdateSuccessListener(InAppUpdateActivity inAppUpdateActivity) {
        this.updateActivity = inAppUpdateActivity;
    }
}
