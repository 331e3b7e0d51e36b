/*
 * set and setException complete the future through AbstractFuture. Only when that call succeeds do
 * they copy the outcome into value: the result itself, or a Failure wrapping the error. A second
 * completion returns false and leaves value as it was.
 */
package unnamed;

import androidx.work.impl.utils.futures.AbstractFuture;

/**
 * A future completed by hand, as ForegroundUpdater uses it: WorkManager's AbstractFuture, with the completion also
 * kept in a public {@code value} (the value, or a {@link WorkerResult.Failure}) because the library's field is
 * package-private.
 */
public final class SettableFuture<V> extends AbstractFuture<V> {
    public volatile Object value;

    @Override
    public boolean set(V result) {
        boolean done = super.set(result);
        if (done) {
            value = result;
        }
        return done;
    }

    @Override
    public boolean setException(Throwable error) {
        boolean done = super.setException(error);
        if (done) {
            value = new WorkerResult.Failure(error);
        }
        return done;
    }
}
