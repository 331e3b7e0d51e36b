/*
 * A Connect SDK launch listener for a cast photo: success is ignored, and an error shows a short
 * toast on the fragment's host activity.
 */
package unnamed;

import android.widget.Toast;

import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;
import com.miracast.screen.mirroring.remote.casttotv.R;

/** Hears how the TV took a cast photo; a photo it could not show is reported with a toast. */
public class MediaCastCallback implements MediaPlayer.LaunchListener {
    public final BaseFragment3 fragment;

    public MediaCastCallback(BaseFragment3 fragment) {
        this.fragment = fragment;
    }

    /**
     * Nothing is done on success.
     */
    @Override
    public void onSuccess(Object launched) {
    }

    @Override
    public void onError(ServiceCommandError error) {
        // The toast appears only when the Z0 check on the host activity passes.
        if (ComponentActivity.Api19Impl.Z0(fragment.hostActivity)) {
            Toast.makeText(fragment.hostActivity, R.string.cast_photo_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
