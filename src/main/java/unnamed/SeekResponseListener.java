/*
 * Ignores the outcome of seek commands sent from CastVideoFragment.seekTo; the constructor keeps
 * no reference and both callbacks are empty.
 */
package unnamed;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

public class SeekResponseListener implements ResponseListener<Object> {

    public SeekResponseListener(CastVideoFragment castVideoFragment) {
    }

    @Override
    public void onError(ServiceCommandError serviceCommandError) {
    }

    @Override
    public void onSuccess(Object obj) {
    }
}
