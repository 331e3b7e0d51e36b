/*
 * Registry callback bound to an ImpressionSession; on invoke it casts the argument to a
 * RequestHandler and fails with NullPointerException when that is null.
 */
package unnamed;

import java.util.Objects;

public final class ResultCallback implements CallbackRegistry.Callback {
    public final ImpressionSession owner;

    @Override
    public final void invoke(Object arg) {
        ImpressionSession session = owner;
        ImpressionEventSink.RequestHandler handler = (ImpressionEventSink.RequestHandler) arg;
        boolean flag = session.active;
        Objects.requireNonNull(handler);
    }

    public ResultCallback(ImpressionSession impressionSession) {
        owner = impressionSession;
    }
}
