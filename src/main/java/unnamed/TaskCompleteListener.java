/*
 * When the Task completes, loads the config through AdConfigLoader only if the task succeeded. Any
 * Throwable is logged through Api19Impl.c1 when AdConfig.adLog is set. fallbackMode is set to true
 * in every case, on success or failure.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

public final class TaskCompleteListener implements OnCompleteListener {
    public final RemoteConfig owner;

    public TaskCompleteListener(RemoteConfig remoteConfig) {
        this.owner = remoteConfig;
    }

    @Override
    public final void onComplete(Task task) {
        RemoteConfig remoteConfig = this.owner;
        Objects.requireNonNull(remoteConfig);
        try {
            if (task.isSuccessful()) {
                AdConfigLoader.loadRemoteConfig();
            }
        } catch (Throwable e) {
            if (AdConfig.adLog)
                ComponentActivity.Api19Impl.c1(CertNameBuilder.newBuilder("AdRemoteConfig: ").append(e.getMessage()).toString());
        }

        remoteConfig.fallbackMode = true;
    }
}
