/*
 * Callback whose invoke casts the given listener to ChangeReceiverListener and calls its onError,
 * so a listener of another type throws ClassCastException. The dispatcher, request, response,
 * error and retry flag are kept as public fields.
 */
package unnamed;

import java.io.IOException;

public final class RetryCallback implements CallbackRegistry.Callback {
  public final ChangeReceiverListener.Dispatcher callback;
  public final Request request;
  public final Response response;
  public final IOException error;
  public final boolean retry;

  public RetryCallback(
      ChangeReceiverListener.Dispatcher callback,
      Request request,
      Response response,
      IOException error,
      boolean retry) {
    this.callback = callback;
    this.request = request;
    this.response = response;
    this.error = error;
    this.retry = retry;
  }

  @Override
  public final void invoke(Object listener) {
    ((ChangeReceiverListener) listener).onError();
  }
}
