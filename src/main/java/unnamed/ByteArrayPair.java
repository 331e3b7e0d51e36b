/*
 * Mutable holder for two byte arrays, both null until assigned.
 */
package unnamed;

public class ByteArrayPair {
    public byte[] firstBytes;
    public byte[] secondBytes;
}
