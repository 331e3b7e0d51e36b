/*
 * Keeps registered handles in a plain list, so neither order nor thread safety is managed here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Holds registered handles; a handle is dropped when its lifecycle ends. */
public class LifecycleObserverRegistry {
    public final List<LifecycleObserverHandle> handles = new ArrayList<>();

    public void remove(LifecycleObserverHandle handle) {
        // Removes the first equal entry; an absent handle is ignored, and a duplicate needs one
        // call for each copy.
        handles.remove(handle);
    }
}
