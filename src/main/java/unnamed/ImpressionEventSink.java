/*
 * Defines the callbacks an impression session drives, and the byte payload type that requests
 * travel in. The class itself holds no state.
 */
package unnamed;

/** Sends an impression session's events and requests on to its handlers. */
public class ImpressionEventSink {
    /** Hears what an impression session reports. */
    public interface RequestHandler {
        void applyConfig(Object config);

        void onEvent(Object state, int eventId);

        void handle(ImpressionEventSink sink, RequestMessage message);

        void handleImpression(ImpressionData data);

        void onStateChanged(int index);
    }

    /** A request sent through the sink, as bytes. */
    public static class RequestMessage extends Payload {
        public RequestMessage(byte[] bytes) {
            super(bytes);
        }
    }
}
