/*
 * Carries one DrmSessionParams.Request and, when run on any thread, hands that request's key and
 * value to the loader's dispatch.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {

    public final DrmSessionParams.Request request;
    public final DrmSessionParams loader;

    public DispatchRunnable( DrmSessionParams.Request request, DrmSessionParams loader) {
        this.request = request;
        this.loader = loader;
    }
    @Override
    public final void run() {
        this.loader.dispatch(request.key, request.value);
    }
}
