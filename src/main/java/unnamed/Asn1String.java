/*
 * Lets an ASN.1 value hand back its contents as Java text.
 */
package unnamed;

/** An ASN.1 value that holds text. */
public interface Asn1String {
    String getString();
}
