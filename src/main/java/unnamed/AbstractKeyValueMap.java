package unnamed;

/**
 * Adds nothing to AbstractMapBase. It only gives subclasses this type.
 */
public abstract class AbstractKeyValueMap<K, V> extends AbstractMapBase<K, V> {
}
