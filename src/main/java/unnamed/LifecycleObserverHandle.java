package unnamed;

/** Something registered with a {@link LifecycleObserverRegistry} until its owner is destroyed. */
public interface LifecycleObserverHandle {
}
