/*
 * Pairs a count of dropped log events with the reason they were dropped. Each Reason carries a
 * fixed integer code, returned by getNumber, running from 0 for REASON_UNKNOWN to 6 for
 * SERVER_ERROR.
 */
package unnamed;

public final class LogEventDropped {
    public static final int DEFAULT_CODE = 0;
    public final long eventsDroppedCount;
    public final Reason reason;

    public LogEventDropped(long eventsDroppedCount, Reason reason) {
        this.eventsDroppedCount = eventsDroppedCount;
        this.reason = reason;
    }

    public enum Reason implements EnumNumber {
        REASON_UNKNOWN(0),
        MESSAGE_TOO_OLD(1),
        CACHE_FULL(2),
        PAYLOAD_TOO_BIG(3),
        MAX_RETRIES_REACHED(4),
        INVALID_PAYLOD(5),
        SERVER_ERROR(6);

        public final int number;

        Reason(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return this.number;
        }
    }
}
