/*
 * Message callback that forwards the payload of a HostEvent carried in Message.obj to the
 * controller's streamer, by calling send with 2 and 0L. Messages whose obj is null are ignored.
 */
package unnamed;

import android.os.Message;

import java.util.Objects;

public final class ServiceMessageHandler implements MessageCallback {
    public final RtpStreamController owner;

    public ServiceMessageHandler(RtpStreamController controller) {
        this.owner = controller;
    }

    @Override
    public final void handleMessage(Message input) {
        RtpStreamController controller = owner;
        Objects.requireNonNull(controller);
        HostEvent host = (HostEvent) input.obj;
        if (host != null) {
            controller.streamer.send(2, 0L, host.payload);
        }
    }
}
