/*
 * Holds an ASN.1 BOOLEAN as one content byte: true is stored as -1 (0xFF) and false as 0, while
 * any nonzero byte counts as true when read. It encodes under tag 1 and equals only another
 * Asn1Boolean with the identical byte, so a decoded 0x01 and a constructed true are both TRUE but
 * are not equal.
 */
package unnamed;

import java.io.IOException;

public class Asn1Boolean extends Asn1Object {
    public byte value;

    public Asn1Boolean(boolean value) {
        this.value = value ? (byte) -1 : 0;
    }

    /**
     * Contents of any length but one, such as an empty array, are rejected; the single byte is
     * kept exactly as given.
     */
    public Asn1Boolean(byte[] contents) {
        if (contents.length != 1) {
            throw new IllegalArgumentException("byte value should have 1 byte in it");
        }
        this.value = contents[0];
    }

    /**
     * Null comes back as null and an Asn1Boolean comes back cast; anything else throws.
     */
    public static Asn1Boolean getInstance(Object o) {
        if (o == null || (o instanceof Asn1Boolean)) {
            return (Asn1Boolean) o;
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + o.getClass().getName());
    }

    @Override
    public int hashCode() {
        // The raw byte is the hash, so a constructed true hashes to -1.
        return this.value;
    }

    @Override // unnamed.Asn1Primitive
    public void encode(Asn1Writer out) throws IOException {
        out.writeEncoded(1, new byte[]{this.value});
    }

    @Override // unnamed.Asn1Object
    public boolean asn1Equals(Asn1Primitive other) {
        return other != null && (other instanceof Asn1Boolean) && this.value == ((Asn1Boolean) other).value;
    }

    public boolean booleanValue() {
        return this.value != 0;
    }

    @Override
    public String toString() {
        return this.value != 0 ? "TRUE" : "FALSE";
    }
}
