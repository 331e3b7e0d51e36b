/*
 * Passes its stored index to the client's onStateChanged; the client must be an
 * ImpressionEventSink.RequestHandler.
 */
package unnamed;

public final class IndexedInvoker implements CallbackRegistry.Callback {
    public final int index;

    @Override
    public final void invoke(Object client) {
        ((ImpressionEventSink.RequestHandler)client).onStateChanged(index);
    }

    public IndexedInvoker(int index) {
        this.index = index;
    }
}
