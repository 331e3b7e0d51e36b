/*
 * Presents a ByteReader as an InputStream. Reads delegate to the reader until close is called, and
 * from then on they report end of stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.httpcore.io.BufferInfo;
import org.apache.httpcore.util.Args;

public class SessionInputStream extends InputStream {

    public final ByteReader buffer;
    public boolean closed = false;

    public SessionInputStream(ByteReader buffer) {
        Args.notNull(buffer, "Session input buffer");
        this.buffer = buffer;
    }

    /**
     * The length is reported only for a BufferInfo, and any other buffer reports zero.
     */
    @Override
    public int available() throws IOException {
        // Only a BufferInfo can report its length. For other buffers this returns 0, which
        // InputStream allows.
        return buffer instanceof BufferInfo ? ((BufferInfo) buffer).length() : 0;
    }

    @Override
    public void close() throws IOException {
        // Only this wrapper is marked closed and the underlying buffer is left untouched.
        this.closed = true;
    }

    @Override
    public int read() throws IOException {
        return this.closed ? -1 : this.buffer.readByte();
    }

    @Override
    public int read(byte[] bytes, int off, int len) throws IOException {
        return this.closed ? -1 : this.buffer.read(bytes, off, len);
    }
}
