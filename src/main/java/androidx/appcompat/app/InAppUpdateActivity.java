/*
 * Shows a restart prompt once a downloaded app update is ready. onCreate creates the Play update
 * manager, registers an install-state listener and requests the current update info, passing this
 * activity to both handlers. onDestroy unregisters that listener and clears both fields.
 * updateDialogShown ensures that only the first call to showUpdateReadyDialog in the activity's
 * life opens the dialog.
 */
package androidx.appcompat.app;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import unnamed.AppUpdateSuccessListener;
import unnamed.RestartClickListener;
import unnamed.UpdateDismissListener;

public class InAppUpdateActivity extends AppCompatActivity {

    public AppUpdateManager appUpdateManager;
    public InstallStateUpdatedListener installStateListener;
    public final AtomicBoolean updateDialogShown = new AtomicBoolean();

    public synchronized void showUpdateReadyDialog() {
        // getAndSet flips the flag atomically, so a second call, even one racing between the
        // listener and the start-up check, returns without opening a second dialog; nothing in
        // this class clears the flag.
        if (!updateDialogShown.getAndSet(true)) {
            new WeakAlertDialog.Builder(this).setCancelable(false).setTitle("New app is ready").setMessage("An update has just been downloaded.").setNegativeButton("Later", null).setPositiveButton("Restart", new RestartClickListener(this)).setOnDismissListener(new UpdateDismissListener(this)).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A downloaded update is announced through the listener, or found at start-up.
        try {
            // A failure at any step is swallowed, so appUpdateManager may be set while
            // installStateListener is still null; onDestroy checks both.
            appUpdateManager = AppUpdateManagerFactory.create(this);
            installStateListener = new unnamed.InstallStateUpdatedListener(this);
            appUpdateManager.registerListener(installStateListener);
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener(this));
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (appUpdateManager != null) {
            if (installStateListener != null) {
                try {
                    appUpdateManager.unregisterListener(installStateListener);
                } catch (Throwable ignore) {
                }
            }
        }
        // Both fields are cleared even when unregistering threw, so a repeated onDestroy does
        // nothing.
        appUpdateManager = null;
        installStateListener = null;
    }
}
