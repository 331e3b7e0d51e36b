package unnamed;

/**
 * A backend's answer to an upload (DataTransport's BackendResponse); {@link EventConverter#send} gives it.
 */
public final class UploadResponse {
}
