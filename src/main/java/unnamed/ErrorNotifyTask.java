/*
 * Runnable that reports a billing error. It hands the shared BillingResponses.errorResponse and
 * the message from the error details to the callback, which must be a BillingFlow.ResultListener,
 * or run throws ClassCastException.
 */
package unnamed;

public final class ErrorNotifyTask implements Runnable {
    public final ErrorCallback callback;
    public final ErrorDetails details;

    public ErrorNotifyTask(ErrorCallback callback, ErrorDetails details) {
        this.callback = callback;
        this.details = details;
    }

    @Override
    public final void run() {
        ErrorCallback callback = this.callback;
        ErrorDetails details = this.details;
        ErrorResponse response = BillingResponses.errorResponse;
        String message = details.message;
        ((BillingFlow.ResultListener) callback).onResult(response, message);
    }
}
