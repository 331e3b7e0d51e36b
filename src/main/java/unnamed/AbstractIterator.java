package unnamed;

/**
 * Base of the read-only iterators FilteredIterator and AbstractIndexedIterator; as in Guava it is an
 * UnmodifiableIterator.
 */
public abstract class AbstractIterator<T> extends UnmodifiableIterator<T> {
}
