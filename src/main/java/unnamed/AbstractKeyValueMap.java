package unnamed;

import java.util.AbstractMap;

/**
 * Adds nothing to AbstractMapBase. It only gives subclasses this type.
 */
public abstract class AbstractKeyValueMap<K, V> extends AbstractMap<K, V> {
}
