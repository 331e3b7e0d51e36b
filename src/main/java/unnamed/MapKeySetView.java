/*
 * Read-through set view of a map's keys. Membership, size, emptiness and iteration all query the
 * backing map each time, so later changes to the map show in the view. The constructor rejects a
 * null map.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;
import java.util.AbstractSet;
import java.util.Iterator;

public class MapKeySetView<K, V> extends AbstractSet<K> {
    public final Map<K, V> backingMap;

    public MapKeySetView(Map<K, V> map) {
        Objects.requireNonNull(map);
        this.backingMap = map;
    }

    @Override
    public boolean contains(Object obj) {
        return this.backingMap.containsKey(obj);
    }

    @Override
    public boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public int size() {
        return this.backingMap.size();
    }

    @Override
    public Iterator<K> iterator() {
        return this.backingMap.keySet().iterator();
    }
}
