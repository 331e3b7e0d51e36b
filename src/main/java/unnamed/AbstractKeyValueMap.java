package unnamed;

import java.util.AbstractMap;

/**
 * Adds nothing to AbstractMap. It only gives subclasses this type.
 */
public abstract class AbstractKeyValueMap<K, V> extends AbstractMap<K, V> {
}
