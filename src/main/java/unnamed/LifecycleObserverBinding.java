package unnamed;

import java.util.Objects;

public final class LifecycleObserverBinding implements StateChangeObserver {
    public final LifecycleObserverRegistry registry;
    public final LifecycleObserverHandle handle;

    public LifecycleObserverBinding(LifecycleObserverRegistry registry, LifecycleObserverHandle handle) {
        this.registry = registry;
        this.handle = handle;
    }

    @Override
    public final void onStateChanged(StateOwner owner, LifecycleStates.Event event) {
        LifecycleObserverRegistry registry = this.registry;
        LifecycleObserverHandle handle = this.handle;
        Objects.requireNonNull(registry);
        if (event == LifecycleStates.Event.ON_DESTROY) {
            registry.remove(handle);
        }
    }
}
