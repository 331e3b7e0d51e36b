/*
 * Mutable holder for a byte and a short, both zero by default; the second constructor ignores its
 * string argument.
 */
package unnamed;

public class ByteShortPair {
    public byte byteValue = 0;
    public short shortValue = 0;

    public ByteShortPair() {
    }

    public ByteShortPair(String str, byte byteValue, short shortValue) {
        this.byteValue = byteValue;
        this.shortValue = shortValue;
    }
}
