/*
 * Handles messages on the looper it was given. Only a message with what set to 0 has an effect: it
 * sets the shared streamingActive flag on that thread. Every other message is ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralteza.screenmirroring.remotetv.videocast.activity.MainApplication;

/**
 * Runs the screen-stream service's background steps on its worker thread. Message 0 is sent when
 * a stream starts: it marks the stream active, which the Wi-Fi receiver and the start request read.
 */
public class StreamHandler extends Handler {
    public StreamHandler(Looper looper, Context context) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            MainApplication.state.streamingActive = true;
        }
    }
}
