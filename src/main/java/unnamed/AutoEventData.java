/*
 * Gives the EventData builder a concrete build that passes the inherited fields plus an optional
 * code to EventData.
 */
package unnamed;

/**
 * The builder {@link EventData#builder} hands out; it also holds the optional code (DataTransport's
 * AutoValue_EventInternal.Builder).
 */
public final class AutoEventData {
    private AutoEventData() {
    }

    public static final class Builder extends EventData.Builder {
        /**
         * A boxed Integer, so null means no code was set.
         */
        public Integer code;

        @Override
        public EventData build() {
            return new EventData(transportName, eventMillis, uptimeMillis, encodedPayload, code);
        }
    }
}
