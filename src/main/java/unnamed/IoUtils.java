/*
 * Fills a byte range from an InputStream by reading repeatedly, because a single read may return
 * fewer bytes than were asked for.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stream helpers for the Android TV packet reader.
 */
public final class IoUtils {
    /** Reads exactly len bytes into buffer at off; -5 when the stream ends first. */
    public static int readFully(InputStream in, byte[] buffer, int off, int len) throws IOException {
        int done = 0;
        while (done < len) {
            int n = in.read(buffer, off + done, len - done);
            // A negative count means the stream has ended; the bytes read so far stay in buffer,
            // but the caller gets only -5.
            if (n < 0) {
                return -5;
            }
            done += n;
        }
        // Always equals len here; when len is 0 or less, the loop is skipped and 0 is returned
        // without reading.
        return done;
    }
}
