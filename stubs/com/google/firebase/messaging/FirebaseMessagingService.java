// Stand-in for firebase-messaging's FirebaseMessagingService (not served here): a plain Service
// that hands each start intent to handleIntent on the spot; no Google Play services.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the services that take push messages. The system starts the one the manifest registers
 * for com.google.firebase.MESSAGING_EVENT with the push as the intent; subclasses override the hooks.
 */
public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Here the intent is handled on the main thread before onStartCommand returns, while
            // the library passes each intent to a background executor.
            handleIntent(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Takes one push intent; the subclass decides what it means. */
    public void handleIntent(Intent intent) {
    }

    /** A push message arrived. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** The device got a new registration token. */
    public void onNewToken(String token) {
    }

    /** An upstream message was sent. */
    public void onMessageSent(String messageId) {
    }

    /** An upstream message could not be sent. */
    public void onSendError(String messageId, Exception exception) {
    }
}
