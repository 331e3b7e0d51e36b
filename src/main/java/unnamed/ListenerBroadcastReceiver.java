/*
 * Delivers each broadcast to the registry's listeners by casting each one to PlayCoreListener and
 * passing it the intent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The receiver a {@link BroadcastListenerRegistry} registers while it has listeners: hands each broadcast to them.
 */
public final class ListenerBroadcastReceiver extends BroadcastReceiver {
    public final BroadcastListenerRegistry registry;

    public ListenerBroadcastReceiver(BroadcastListenerRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        List<Object> listeners;
        // Copies the list under the registry's lock so listeners can register or unregister during
        // delivery without disturbing the loop.
        synchronized (registry) {
            listeners = new ArrayList<>(registry.listeners);
        }
        // Each entry must be a PlayCoreListener; any other type throws ClassCastException and
        // stops delivery to the rest.
        for (Object listener : listeners) {
            ((PlayCoreListener) listener).onStateUpdate(intent);
        }
    }
}
