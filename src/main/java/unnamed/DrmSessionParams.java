/*
 * A single dispatch method with untyped key and value, plus Request, an immutable pair that holds
 * both until they are passed to dispatch.
 */
package unnamed;

/**
 * Takes the key and value of a DRM session request (see {@link DispatchRunnable}).
 */
public interface DrmSessionParams {
    void dispatch(Object key, Object value);

    /** A key and value waiting to be dispatched. */
    final class Request {
        public final Object key;
        public final Object value;

        public Request(Object key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}
