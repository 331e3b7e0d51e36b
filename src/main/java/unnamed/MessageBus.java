/*
 * One bus for the whole app, made lazily by the Holder class and reached through get(); its
 * subject is a PublishSubject, so subscribers see only posts made after they subscribe.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one message bus. As an EventBus it carries the mirroring service's status and action messages
 * ({@link #get()}); its {@link #subject} carries the cast commands that the cast screens hand to the web-cast server.
 */
public class MessageBus extends EventBus {

    /** Strings posted here are sent to the TV browser by the web-cast server. */
    public final Subject<Object> subject = PublishSubject.create().toSerialized();

    public static MessageBus get() {
        return Holder.INSTANCE;
    }

    /** Holds the one bus, created on first use. */
    public static final class Holder {
        /**
         * The JVM initialises Holder on first access to INSTANCE, so the bus is built once even
         * when several threads call get() together.
         */
        public static final MessageBus INSTANCE = new MessageBus();
    }
}
