/*
 * Turns each row of an event cursor into a PersistedEvent and appends it to the list given at
 * construction, so the caller reads the results from that list rather than from apply's null
 * return. Columns 0 to 7 supply the row id, transport name, event time, uptime, encoding name,
 * inline bytes, optional code and inline flag. When the bytes are not inline, a second query on
 * the store's database fetches them from event_payloads. The cursor is read to its end.
 */
package unnamed;

import android.database.Cursor;

import java.util.List;
import java.util.Objects;

public final class EventCursorMapper implements EventSqlStore.CursorFunction {
    public final EventSqlStore database;
    public final List events;
    public final TransportContext transportContext;

    public EventCursorMapper(EventSqlStore database, List events, TransportContext transportContext) {
        this.database = database;
        this.events = events;
        this.transportContext = transportContext;
    }

    @Override
    public final Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        Objects.requireNonNull(database);
        while (cursor.moveToNext()) {
            long rowId = cursor.getLong(0);
            // Column 7 tells whether the payload is kept in the row itself or in event_payloads
            boolean isExtrasStoredInline = cursor.getInt(7) != 0;

            EventData.Builder eventDataBuilder = EventData.builder();
            eventDataBuilder.setTransportName(cursor.getString(1));
            eventDataBuilder.setEventMillis(cursor.getLong(2));
            eventDataBuilder.setUptimeMillis(cursor.getLong(3));

            if (isExtrasStoredInline) {
                // In both branches, a null encoding name falls back to
                // EventSqlStore.DEFAULT_ENCODING.
                eventDataBuilder.setEncodedPayload(new EncodedBytes(
                        cursor.getString(4) == null ? EventSqlStore.DEFAULT_ENCODING : new PayloadEncoding(cursor.getString(4)),
                        cursor.getBlob(5)));
            } else {
                // The payload rows for this event are read in sequence_num order and handed to
                // PayloadBytesReader, whose result must be a byte array for the cast.
                eventDataBuilder.setEncodedPayload(new EncodedBytes(
                        cursor.getString(4) == null ? EventSqlStore.DEFAULT_ENCODING : new PayloadEncoding(cursor.getString(4)),
                        (byte[]) EventSqlStore.withCursor(
                                database.getDatabase()
                                        .query(
                                                "event_payloads",
                                                new String[]{"bytes"},
                                                "event_id = ?",
                                                new String[]{String.valueOf(rowId)},
                                                null,
                                                null,
                                                "sequence_num"),
                                PayloadBytesReader.INSTANCE)));
            }
            // The code is set only when column 6 holds a value. The cast relies on
            // EventData.builder() returning an AutoEventData.Builder.
            if (!cursor.isNull(6)) {
                ((AutoEventData.Builder) eventDataBuilder).code = cursor.getInt(6);
            }
            EventData eventData = eventDataBuilder.build();
            events.add(new PersistedEvent(rowId, transportContext, eventData));
        }
        return null;
    }
}
