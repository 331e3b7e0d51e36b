/*
 * Callback that passes the session's impression data, read at invoke time, to the RequestHandler
 * it receives.
 */
package unnamed;

public final class EventInvoker implements CallbackRegistry.Callback {
  public final ImpressionSession target;

  public EventInvoker(ImpressionSession target) {
    this.target = target;
  }

  @Override
  public final void invoke(Object obj) {
    ((ImpressionEventSink.RequestHandler) obj).handleImpression(this.target.impressionData);
  }
}
