package unnamed;

import androidx.appcompat.app.InAppUpdateActivity;

import com.google.android.play.core.install.InstallState;

import java.util.Objects;

public final class InstallStateUpdatedListener implements StateUpdateListener {
    public final InAppUpdateActivity activity;

    @Override
    public final void onStateUpdate(Object state) {
        InAppUpdateActivity act = this.activity;
        InstallState installState = (InstallState) state;

        Objects.requireNonNull(act);
        // Only statuses 11 and 4 are handled. Every other status is ignored.
        if (installState.c() == 11) {
            act.A();
        } else if (installState.c() == 4) {
            AppUpdateManager mgr = act.v;
            if (mgr != null && act.w != null) {
                try {
                    // Unregister errors are swallowed so that both fields below are always
                    // cleared.
                    mgr.unregisterListener(act.w);
                } catch (Throwable ignored) {
                }
            }
            // Clearing the fields prevents a second unregister of the same listener.
            act.v = null;
            act.w = null;
        }
    }

    public InstallStateUpdatedListener(InAppUpdateActivity activity) {
        this.activity = activity;
    }
}
