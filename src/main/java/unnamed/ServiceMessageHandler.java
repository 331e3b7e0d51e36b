package unnamed;

import android.os.Message;

import java.util.Objects;

public final class ServiceMessageHandler implements MessageCallback {
    public final RtpStreamController owner;

    public ServiceMessageHandler(RtpStreamController streamingConfig) {
        this.owner = streamingConfig;
    }

    @Override
    public final void handleMessage(Message input) {
        RtpStreamController streamingConfig = owner;
        Objects.requireNonNull(streamingConfig);
        // obj must be a HostEvent or null. Null is skipped, and any other type throws
        // ClassCastException.
        HostEvent host = (HostEvent) input.obj;
        if (host != null) {
            streamingConfig.streamer.send(2, 0L, host.payload);
        }
    }
}
