/*
 * A holder that cannot be instantiated; its nested Failure wraps the Throwable a failed future
 * carries, fixed at construction.
 */
package unnamed;

/**
 * What a failed SettableFuture holds.
 */
public final class WorkerResult {
    private WorkerResult() {
    }

    /** The error a future failed with. */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
