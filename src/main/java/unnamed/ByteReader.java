/*
 * Declares byte-source reads: one byte, into an array range, or into a char buffer.
 */
package unnamed;

import java.io.IOException;

import org.apache.httpcore.util.CharArrayBuffer;

public interface ByteReader {

    /** Reads a single byte */
    int readByte() throws IOException;

    int read(byte[] b, int off, int len) throws IOException;

    int readInto(CharArrayBuffer bw) throws IOException;

}
