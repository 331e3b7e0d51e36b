/*
 * Wraps one SQLiteDatabase. persist writes an event row with its payload inline; deleteEvents
 * removes events by id together with their payload rows; withCursor runs a reader over a cursor
 * and always closes it.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * DataTransport's event store on SQLite (its SQLiteEventStore, the members the event pieces here call), on a database
 * that holds its events and event_payloads tables.
 */
public final class EventSqlStore {
    /** The payload encoding of rows that name none. */
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    public final SQLiteDatabase database;

    public EventSqlStore(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Applies the function to the cursor and closes it. */
    public static Object withCursor(Cursor cursor, CursorFunction function) {
        // The finally closes the cursor even when the function throws, and the result is returned
        // only after the close.
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Stores one event of the context, its payload kept in the row. */
    public long persist(TransportContext context, EventData event) {
        ContentValues row = new ContentValues();
        row.put("backend_name", context.getBackendName());
        row.put("transport_name", event.transportName);
        row.put("timestamp_ms", event.eventMillis);
        row.put("uptime_ms", event.uptimeMillis);
        // The encoding is stored as its name text, not as an object.
        row.put("payload_encoding", event.encodedPayload.encoding.name);
        row.put("payload", event.encodedPayload.bytes);
        // code may be null; ContentValues keeps the null, so the column is written as NULL.
        row.put("code", event.code);
        // 1 marks that the payload bytes sit in this row rather than in event_payloads.
        row.put("inline", 1);
        // Returns insert's result unchanged: the new row id, or -1 if the insert failed.
        return database.insert("events", null, row);
    }

    /** Deletes the given persisted events and their payload rows. */
    public void deleteEvents(Iterable events) {
        for (Object event : events) {
            // Each element is cast to PersistedEventBase, and any other type throws
            // ClassCastException. The id goes in as a bound argument, not in the SQL text.
            String[] id = {String.valueOf(((PersistedEventBase) event).getId())};
            // Payload rows are deleted first, matched by event_id, and then the event row itself.
            database.delete("event_payloads", "event_id = ?", id);
            database.delete("events", "_id = ?", id);
        }
    }

    /** Reads what it needs from a cursor. */
    public interface CursorFunction {
        Object apply(Object input);
    }
}
