/*
 * Callback that casts its argument to a request handler and hands it the config of the impression
 * session given at construction.
 */
package unnamed;

public final class ConfigApplyCallback implements CallbackRegistry.Callback {
    public final ImpressionSession target;

    public ConfigApplyCallback(ImpressionSession impressionSession) {
        this.target = impressionSession;
    }

    @Override
    public final void invoke(Object obj) {
        ImpressionSession impressionSession = this.target;
        ((ImpressionEventSink.RequestHandler) obj).applyConfig(impressionSession.config);
    }
}
