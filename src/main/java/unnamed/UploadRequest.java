package unnamed;

/**
 * A batch of events sent to a backend (DataTransport's BackendRequest); {@link EventConverter#send} takes it.
 */
public final class UploadRequest {
}
