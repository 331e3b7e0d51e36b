/*
 * Parses the first value in a byte array: one tag byte, then a short or long-form length, then the
 * contents, and builds a boolean, UTF-8 or BMP string from them. Any bytes after that value are
 * ignored.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

/** Reads one DER-encoded value of the kinds this tree writes (BOOLEAN, UTF8String, BMPString). */
public class Asn1Reader {

    private final byte[] data;

    public Asn1Reader(byte[] data) {
        this.data = data;
    }

    public Asn1Primitive readObject() throws IOException {
        // Tag and length take at least two bytes.
        if (data.length < 2) {
            throw new IOException("truncated ASN.1 value");
        }
        int tag = data[0] & 0xff;
        int length = data[1] & 0xff;
        int start = 2;
        // Long form: the low 7 bits count the length bytes that follow, so 0x81 0xC8 gives a
        // length of 200.
        if (length > 127) {
            int bytes = length & 0x7f;
            length = 0;
            // Stops at the end of the array, and the bounds check below then catches a short
            // value.
            for (int i = 0; i < bytes && start < data.length; i++) {
                length = (length << 8) | (data[start++] & 0xff);
            }
        }
        if (start + length > data.length) {
            throw new IOException("truncated ASN.1 value");
        }
        // Only the contents are copied; the tag and length bytes are not passed on.
        byte[] contents = Arrays.copyOfRange(data, start, start + length);
        // Tags 1, 12 and 30 are the only ones accepted; any other throws.
        switch (tag) {
            case 1:
                return new Asn1Boolean(contents);
            case 12:
                return new Asn1Utf8String(contents);
            case 30:
                return new BmpString(contents);
            default:
                throw new IOException("unknown ASN.1 tag " + tag);
        }
    }
}
