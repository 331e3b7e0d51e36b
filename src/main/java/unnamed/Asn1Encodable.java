/*
 * Lets any value give its primitive ASN.1 form for comparison and encoding.
 */
package unnamed;

/** Anything that stands for an ASN.1 value; Asn1Object.equals compares through it. */
public interface Asn1Encodable {
    Asn1Primitive toPrimitive();
}
