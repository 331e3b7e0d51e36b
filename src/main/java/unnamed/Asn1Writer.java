/*
 * Writes ASN.1 values in DER form into an in-memory buffer, picking the short or long length form
 * by size.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/** Collects DER encodings: a tag byte, the definite length, then the contents. */
public class Asn1Writer extends ByteArrayOutputStream {

    public void writeEncoded(int tag, byte[] contents) {
        write(tag);
        int length = contents.length;
        // Lengths under 128 fit in one byte.
        if (length < 128) {
            write(length);
        } else {
            // Counts the bytes the length needs: 300 is 0x012C, so 2, and the length is written as
            // 0x82 0x01 0x2C.
            int bytes = 0;
            for (int rest = length; rest != 0; rest >>>= 8) {
                bytes++;
            }
            write(0x80 | bytes);
            for (int shift = (bytes - 1) * 8; shift >= 0; shift -= 8) {
                // write keeps only the low 8 bits, so each pass emits one byte, most significant
                // first.
                write(length >> shift);
            }
        }
        write(contents, 0, length);
    }
}
