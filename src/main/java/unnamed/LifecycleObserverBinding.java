/*
 * Lifecycle observer that removes its handle from the registry once the owner reaches ON_DESTROY,
 * so the entry does not outlive its owner; every other event is ignored.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Lifecycle;
import java.util.Objects;

public final class LifecycleObserverBinding implements LifecycleEventObserver {
    public final LifecycleObserverRegistry registry;
    public final LifecycleObserverHandle handle;

    public LifecycleObserverBinding(LifecycleObserverRegistry registry, LifecycleObserverHandle handle) {
        this.registry = registry;
        this.handle = handle;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // A null registry throws here on every event, not only on destroy.
        Objects.requireNonNull(registry);
        if (event == Lifecycle.Event.ON_DESTROY) {
            registry.remove(handle);
        }
    }
}
