/*
 * Ties a session to the one publisher its events go to; the publisher takes volume as a float.
 */
package unnamed;

/** A tracked session and where its events are published. */
public class TrackedSession {
    public final Publisher publisher;

    public TrackedSession(Publisher publisher) {
        this.publisher = publisher;
    }

    /** Publishes a session's events. */
    public interface Publisher {
        void setVolume(float volume);
    }
}
