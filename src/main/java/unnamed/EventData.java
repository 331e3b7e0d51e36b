/*
 * An immutable event record made through Builder, and builder() returns an AutoEventData.Builder.
 * The setters return the builder, so calls can be chained. Builder has no setter for code, so the
 * value build passes for it comes from the subclass.
 */
package unnamed;

/**
 * One event to send: transport name, times, payload and an optional code (DataTransport's EventInternal).
 */
public class EventData {
    public final String transportName;
    /**
     * Wall-clock time in milliseconds. uptimeMillis is stored beside it, so both clocks are kept
     * for every event.
     */
    public final long eventMillis;
    public final long uptimeMillis;
    public final EncodedBytes encodedPayload;
    /**
     * Boxed, so an event without a code holds null rather than 0.
     */
    public final Integer code;

    public EventData(String transportName, long eventMillis, long uptimeMillis, EncodedBytes encodedPayload,
            Integer code) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.encodedPayload = encodedPayload;
        this.code = code;
    }

    public static Builder builder() {
        return new AutoEventData.Builder();
    }

    /** Collects an event's values; build makes the event. */
    public abstract static class Builder {
        public String transportName;
        public long eventMillis;
        public long uptimeMillis;
        public EncodedBytes encodedPayload;

        public Builder setTransportName(String transportName) {
            this.transportName = transportName;
            return this;
        }

        public Builder setEventMillis(long eventMillis) {
            this.eventMillis = eventMillis;
            return this;
        }

        public Builder setUptimeMillis(long uptimeMillis) {
            this.uptimeMillis = uptimeMillis;
            return this;
        }

        public Builder setEncodedPayload(EncodedBytes encodedPayload) {
            this.encodedPayload = encodedPayload;
            return this;
        }

        /**
         * Subclasses read the fields above. A setter that was never called leaves null for objects
         * and 0 for the two times.
         */
        public abstract EventData build();
    }
}
