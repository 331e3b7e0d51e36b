/*
 * Immutable value naming the backend that events go to; getBackendName returns the name exactly as
 * given, null included.
 */
package unnamed;

/**
 * The backend an event goes to (DataTransport's TransportContext).
 */
public final class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }

    public String getBackendName() {
        return backendName;
    }
}
