/*
 * Casts the registered object to a request handler and the payload to a request message, then
 * calls it with the stored sink.
 */
package unnamed;

public final class RouterHandler implements CallbackRegistry.Handler2 {
    public final ImpressionEventSink router;

    public RouterHandler(ImpressionEventSink impressionEventSink) {
        this.router = impressionEventSink;
    }

    @Override
    public final void invoke(Object obj, Payload payload) {
        ((ImpressionEventSink.RequestHandler) obj).handle(this.router, (ImpressionEventSink.RequestMessage) payload);
    }
}
