/*
 * One shared instance, reached through Holder.INSTANCE; send pushes a JSON string onto
 * MessageBus's subject, and whatever subscribes to that subject receives it.
 */
package unnamed;

/**
 * Sends cast commands (JSON text) to the TV browser page: they go on {@link MessageBus}'s subject, which the web-cast
 * server broadcasts over its websocket.
 */
public final class RemoteViaIotManager {

    /** The manager itself, under the name the cast screens reach it by. */
    public final RemoteViaIotManager client = this;

    /**
     * Adds no framing and no check; the string passes unchanged to the subject's onNext.
     */
    public void send(String json) {
        MessageBus.Holder.INSTANCE.subject.onNext(json);
    }

    /** Holds the one manager. */
    public static final class Holder {
        /**
         * Created when Holder is first touched, so the manager is built on first use.
         */
        public static final RemoteViaIotManager INSTANCE = new RemoteViaIotManager();
    }
}
