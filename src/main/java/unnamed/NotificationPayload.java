/*
 * Reads a push's notification title and body from the extras at construction.
 */
package unnamed;

import android.os.Bundle;

/**
 * The notification part of a push: its title and body, sent in the "gcm.n.title" and
 * "gcm.n.body" fields.
 */
public class NotificationPayload extends MessageData {
    public final String title;
    public final String body;

    public NotificationPayload(Bundle extras) {
        super(extras);
        // Either field is null when the push omits it.
        title = getString("gcm.n.title");
        body = getString("gcm.n.body");
    }

    /** Whether the push has a notification part (a title or a body). */
    public static boolean isNotification(Bundle extras) {
        // One of the two keys is enough; e.g. a body with no title still counts.
        return extras.containsKey("gcm.n.title") || extras.containsKey("gcm.n.body");
    }
}
