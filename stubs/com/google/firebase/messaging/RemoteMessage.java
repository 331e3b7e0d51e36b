// Stand-in for firebase-messaging's RemoteMessage (not served here): reads the push's extras.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import unnamed.NotificationPayload;

/** One push message: its custom data and, when it has one, its notification part. */
public class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The push's own key/value pairs, without the transport's "google."/"gcm." keys. */
    public Map<String, String> getData() {
        if (data == null) {
            data = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    data.put(key, (String) value);
                }
            }
        }
        return data;
    }

    /** The notification part, parsed once and kept; null when the push has none. */
    public Notification getNotification() {
        if (notification == null && NotificationPayload.isNotification(bundle)) {
            notification = new Notification(new NotificationPayload(bundle));
        }
        return notification;
    }

    /** Title and body of a push's notification part. */
    public static class Notification {
        private final String title;
        private final String body;

        /**
         * Only the title and body are kept here, while the library's Notification also carries the
         * icon, channel, image, click action and other fields.
         */
        Notification(NotificationPayload payload) {
            title = payload.title;
            body = payload.body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
