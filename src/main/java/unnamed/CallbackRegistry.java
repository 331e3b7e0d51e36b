/*
 * Holds the two callback shapes a listener registry applies to each listener: without a payload,
 * or with the payload being sent.
 */
package unnamed;

/** The two shapes of work a listener registry runs on each of its listeners. */
public final class CallbackRegistry {
    /** Runs on one listener. */
    public interface Callback {
        void invoke(Object listener);
    }

    /** Runs on one listener with the payload being sent. */
    public interface Handler2 {
        void invoke(Object listener, Payload payload);
    }
}
