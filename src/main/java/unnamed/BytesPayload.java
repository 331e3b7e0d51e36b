/*
 * Passes the byte array unchanged to the Payload superclass constructor.
 */
package unnamed;

/**
 * A {@link Payload} for bytes.
 */
public class BytesPayload extends Payload {
    public BytesPayload(byte[] bytes){
        super(bytes);
    }
}
