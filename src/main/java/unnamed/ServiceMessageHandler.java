package unnamed;

import android.os.Message;

import java.util.Objects;

public final class ServiceMessageHandler implements MessageCallback {
    public final StreamingConfig owner;

    public ServiceMessageHandler(StreamingConfig streamingConfig) {
        this.owner = streamingConfig;
    }

    @Override
    public final void handleMessage(Message input) {
        StreamingConfig streamingConfig = owner;
        Objects.requireNonNull(streamingConfig);
        // obj must be a HostEvent or null. Null is skipped, and any other type throws
        // ClassCastException.
        HostEvent host = (HostEvent) input.obj;
        if (host != null) {
            streamingConfig.messageSender.send(2, 0L, host.payload);
        }
    }
}
