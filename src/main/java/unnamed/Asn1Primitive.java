/*
 * Base for values that are already primitive: toPrimitive returns the value itself, and each
 * subclass writes its own encoding.
 */
package unnamed;

import java.io.IOException;

/** An ASN.1 value that can write its DER encoding (the base of Asn1Object). */
public abstract class Asn1Primitive implements Asn1Encodable {

    public abstract void encode(Asn1Writer out) throws IOException;

    @Override
    public Asn1Primitive toPrimitive() {
        return this;
    }
}
