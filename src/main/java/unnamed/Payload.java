/*
 * Wraps the byte array passed to it and keeps the caller's array as it is.
 */
package unnamed;

/** Bytes sent to a listener. */
public class Payload {
    public final byte[] bytes;

    public Payload(byte[] bytes) {
        this.bytes = bytes;
    }
}
