/*
 * Handles the TV's reply to a stop command. On success it stops the fragment's progress timer and
 * sets needsLaunch; an error changes nothing, so the timer keeps running.
 */
package unnamed;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

/** After the TV stopped the video: polling ends and the next play tap launches it again. */
public class StopResponseListener implements ResponseListener<Object> {
    public final CastVideoFragment fragment;

    public StopResponseListener(CastVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ServiceCommandError error) {
    }

    @Override
    public void onSuccess(Object object) {
        fragment.stopProgressTimer();
        fragment.needsLaunch = true;
    }
}
