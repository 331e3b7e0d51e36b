/*
 * Stands between the LG TV's Launcher and another AppListListener, passing the app list or the
 * error on unchanged. The sender that asked for the list is kept with it.
 */
package unnamed;

import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;

/**
 * Hands the LG TV's app list (or the error) from its Launcher to the channel tab's listener, for
 * the sender that asked for it.
 */
public final class LauncherAppListListener implements Launcher.AppListListener {
    public final RemoteKeySender provider;
    public final Launcher.AppListListener listener;

    public LauncherAppListListener(RemoteKeySender provider, Launcher.AppListListener listener) {
        this.provider = provider;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object apps) {
        // With a null listener, both results are dropped.
        if (listener != null) {
            listener.onSuccess(apps);
        }
    }

    @Override
    public void onError(ServiceCommandError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }
}
