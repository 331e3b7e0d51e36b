/*
 * Cursor function that joins the blob in column 0 of every row into one byte array.
 */
package unnamed;

import android.database.Cursor;

import java.io.ByteArrayOutputStream;

/**
 * Joins the payload parts of one event, read in order from column 0 of the event_payloads rows, into one array.
 */
public final class PayloadBytesReader implements EventSqlStore.CursorFunction {
    public static final PayloadBytesReader INSTANCE = new PayloadBytesReader();

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // moveToNext starts from before the first row, so every row is read; an empty cursor gives
        // an empty array. Rows are taken in the order the query returned them.
        while (cursor.moveToNext()) {
            byte[] part = cursor.getBlob(0);
            bytes.write(part, 0, part.length);
        }
        return bytes.toByteArray();
    }
}
