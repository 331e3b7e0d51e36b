/*
 * Reacts to in-app update install progress for an InAppUpdateActivity. A finished download shows
 * the activity's ready dialog. A completed install unregisters the activity's listener and clears
 * both its manager and listener fields, and other statuses do nothing.
 */
package unnamed;

import androidx.appcompat.app.InAppUpdateActivity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;

import java.util.Objects;

public final class InstallStateUpdatedListener implements com.google.android.play.core.install.InstallStateUpdatedListener {
    public final InAppUpdateActivity activity;

    @Override
    public final void onStateUpdate(InstallState installState) {
        InAppUpdateActivity act = this.activity;

        Objects.requireNonNull(act);
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            act.showUpdateReadyDialog();
        } else if (installState.installStatus() == InstallStatus.INSTALLED) {
            AppUpdateManager mgr = act.appUpdateManager;
            // Unregister errors are ignored so the fields are cleared regardless; once cleared, a
            // later INSTALLED update skips unregistering.
            if (mgr != null && act.installStateListener != null) {
                try {
                    mgr.unregisterListener(act.installStateListener);
                } catch (Throwable ignored) {
                }
            }
            act.appUpdateManager = null;
            act.installStateListener = null;
        }
    }

    public InstallStateUpdatedListener(InAppUpdateActivity activity) {
        this.activity = activity;
    }
}
