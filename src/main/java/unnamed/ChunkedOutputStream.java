/*
 * Buffers written bytes and emits them to a SessionOutputBuffer in HTTP chunked transfer encoding.
 * Each chunk is a hex length line, the data and an empty line. close() ends the body with a
 * zero-size chunk.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.httpcore.io.SessionOutputBuffer;

public class ChunkedOutputStream extends OutputStream {
    /**
     * Pending bytes not yet sent. count is how many are in use; between calls it stays below
     * buffer.length, because a full buffer is sent at once.
     */
    public final byte[] buffer;
    public int count = 0;
    public final SessionOutputBuffer sink;
    /**
     * Set once the terminating zero chunk is written, so close() never writes it twice.
     */
    public boolean finished = false;
    public boolean closed = false;

    public ChunkedOutputStream(int bufferSize, SessionOutputBuffer sink) {
        this.buffer = new byte[bufferSize];
        this.sink = sink;
    }

    /**
     * Sends the buffered bytes as one chunk and empties the buffer; for example, 26 bytes give the
     * size line "1a". With nothing buffered it writes nothing, because a chunk of size zero would
     * end the body early.
     */
    public void writeChunk() throws IOException {
        if (this.count > 0) {
            String hex = Integer.toHexString(this.count);
            this.sink.writeLine(hex);
            this.sink.write(this.buffer, 0, this.count);
            this.sink.writeLine("");
            this.count = 0;
        }

    }

    /**
     * The first call sends what is left, then the final "0" line and the empty line that end the
     * body, then flushes the sink. Later calls do nothing.
     */
    public void close() throws IOException {
        if (!this.closed) {
            this.closed = true;
            if (!this.finished) {
                this.writeChunk();
                this.sink.writeLine("0");
                this.sink.writeLine("");
                this.finished = true;
            }

            this.sink.flush();
        }
    }

    public void flush() throws IOException {
        this.writeChunk();
        this.sink.flush();
    }

    public void write(int b) throws IOException {
        if (this.closed) {
            throw new IOException("Attempted write to closed stream.");
        } else {
            this.buffer[this.count] = (byte) b;
            ++this.count;
            // Sends the chunk as soon as the buffer fills, so the next write never indexes past
            // its end.
            if (this.count == this.buffer.length) {
                this.writeChunk();
            }

        }
    }

    public void write(byte[] b) throws IOException {
        this.write(b, 0, b.length);
    }

    public void write(byte[] b, int offset, int len) throws IOException {
        if (this.closed) {
            throw new IOException("Attempted write to closed stream.");
        } else if (len >= this.buffer.length - this.count) {
            String hex = Integer.toHexString(this.count + len);
            this.sink.writeLine(hex);
            this.sink.write(this.buffer, 0, this.count);
            this.sink.write(b, offset, len);
            this.sink.writeLine("");
            this.count = 0;
        } else {
            System.arraycopy(b, offset, this.buffer, this.count, len);
            this.count += len;
        }

    }
}
