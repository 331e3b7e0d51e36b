/*
 * An immutable pair in which encoding says how to read bytes. The array reference is stored as
 * given.
 */
package unnamed;

/**
 * An event payload and its encoding (DataTransport's EncodedPayload).
 */
public final class EncodedBytes {
    public final PayloadEncoding encoding;
    public final byte[] bytes;

    public EncodedBytes(PayloadEncoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
