/*
 * Abstract base for ASN.1 values: subclasses define asn1Equals, and fromByteArray parses bytes
 * with Asn1Reader. A parsed result that is not an Asn1Object is reported as an IOException rather
 * than a ClassCastException.
 */
package unnamed;

import java.io.IOException;

public abstract class Asn1Object extends Asn1Primitive {
    public abstract boolean asn1Equals(Asn1Primitive asn1Primitive);

    public static Asn1Object fromByteArray(byte[] data) throws IOException {
        Asn1Reader asn1Reader = new Asn1Reader(data);
        try {
            return (Asn1Object) asn1Reader.readObject();
        } catch (ClassCastException unused) {
            throw new IOException("cannot recognise object in stream");
        }
    }

    /**
     * Final, so subclasses change equality only through asn1Equals.
     */
    @Override
    public final boolean equals(Object obj) {
        // Equal only to itself or to an Asn1Encodable whose primitive form passes asn1Equals.
        return this == obj || ((obj instanceof Asn1Encodable) && asn1Equals(((Asn1Encodable) obj).toPrimitive()));
    }
}
