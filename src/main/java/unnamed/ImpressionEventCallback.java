/*
 * Callback that passes its stored event id, together with the session's state at the moment of
 * invocation, to the listener given to invoke, which must be an
 * ImpressionEventSink.RequestHandler.
 */
package unnamed;

public final class ImpressionEventCallback implements CallbackRegistry.Callback {

    public final ImpressionSession ad;
    public final int eventId;

    public ImpressionEventCallback(final ImpressionSession ad, final int eventId) {
        this.ad = ad;
        this.eventId = eventId;
    }

    @Override
    public final void invoke(final Object listener) {
        ((ImpressionEventSink.RequestHandler)listener).onEvent(ad.state, eventId);
    }
}
