/*
 * ASN.1 string type that stores its text as a Java String and converts it to and from big-endian
 * two-byte characters. Equality and hashing use the text alone.
 */
package unnamed;

import java.io.IOException;

public class BmpString extends Asn1Object implements Asn1String {
    public String text;

    public BmpString(byte[] bs) {
        char[] cs = new char[bs.length / 2];

        for (int i = 0; i != cs.length; ++i) {
            // Each byte pair becomes one char, high byte first; masking the low byte stops sign
            // extension, so bytes 0x00,0xE9 give 0x00E9. An odd trailing byte is dropped by the
            // halved length.
            cs[i] = (char) ((bs[2 * i] << 8) | (bs[2 * i + 1] & 0xff));
        }

        text = new String(cs);
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public void encode(Asn1Writer aSN1OutputStream) throws IOException {
        char[] cs = text.toCharArray();
        byte[] bs = new byte[cs.length * 2];

        for (int i = 0; i != cs.length; i++) {
            bs[2 * i] = (byte) (cs[i] >> 8);
            bs[2 * i + 1] = (byte) cs[i];
        }

        // Tag 30 is the universal ASN.1 tag for BMPString, and the payload is two bytes per char,
        // high byte first.
        aSN1OutputStream.writeEncoded(30, bs);
    }

    @Override
    public boolean asn1Equals(Asn1Primitive o) {
        if (!(o instanceof BmpString)) {
            return false;
        }

        return text.equals(((BmpString) o).text);
    }
}
