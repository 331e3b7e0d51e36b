/*
 * Holds one unchangeable message string, posted as is for receivers to match.
 */
package unnamed;

/**
 * A status or action of the screen-stream service, posted on the message bus (for example
 * "MESSAGE_STATUS_HTTP_OK" or "MESSAGE_ACTION_STREAMING_START").
 */
public class ServiceMessage {
    public final String message;

    public ServiceMessage(String message) {
        this.message = message;
    }
}
