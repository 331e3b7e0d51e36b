package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashSet;
import java.util.Set;

public abstract class BroadcastListenerRegistry {

    public final PlayCoreLogger logger;
    public final IntentFilter intentFilter;
    public final Context context;

    // The set of listeners that were registered on this instance of the listener registry.
    public final Set listeners = new HashSet<>();

    // The broadcast receiver that is registered when the first listener is registered, and to the
    // same effect unregistered when the last receiver is unregistered.
    public ListenerBroadcastReceiver receiver = null;

    public BroadcastListenerRegistry(
            PlayCoreLogger logger, IntentFilter intentFilter, Context context) {
        this.logger = logger;
        this.intentFilter = intentFilter;
        // The application context keeps the registration from holding a shorter-lived context. It
        // falls back to the given context when getApplicationContext returns null.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext != null ? applicationContext : context;
    }

    /**
     * Register a Play Core Listener to be called when the specified broadcast action is received.
     * Will throw a {@link NullPointerException} if the listener to be registered is null.
     */
    public final synchronized void registerListener(PlayCoreListener listener) {
        logger.debug("registerListener");
        if (listener == null) {
            throw new NullPointerException("Registered Play Core listener should not be null.");
        }
        // The set holds each listener once, so a second register of the same listener has no
        // effect. A single unregister removes it.
        listeners.add(listener);
        updateReceiverRegistration();
    }

    /**
     * Unregister a Play Core Listener to be called when the specified broadcast action is received.
     * Will throw a {@link NullPointerException} if the listener to be unregistered is null.
     */
    public final synchronized void unregisterListener(PlayCoreListener listener) {
        logger.debug("unregisterListener");
        if (listener == null) {
            throw new NullPointerException("Unregistered Play Core listener should not be null.");
        }
        listeners.remove(listener);
        updateReceiverRegistration();
    }

    /**
     * Called only from the synchronized register and unregister methods. The receiver is
     * registered when the set gains its first listener and unregistered when the set becomes
     * empty.
     */
    public final void updateReceiverRegistration() {
        if (!listeners.isEmpty() && receiver == null) {
            receiver = new ListenerBroadcastReceiver(this);
            // API 33 added the exported flag to registerReceiver. Here the receiver is registered
            // as exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(receiver, intentFilter);
            }
        }
        if (listeners.isEmpty()) {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
                receiver = null;
            }
        }
    }
}
