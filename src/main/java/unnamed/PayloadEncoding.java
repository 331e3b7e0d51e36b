/*
 * Names an event payload's encoding as a plain string.
 */
package unnamed;

/**
 * Names how an event payload is encoded, e.g. "proto" (DataTransport's Encoding).
 */
public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
