package unnamed;

/**
 * The iterator of an immutable array-backed list: size elements of the array from offset on,
 * starting at position.
 */
public final class ImmutableArrayList<T> extends AbstractIndexedIterator {
    public static final AbstractIndexedIterator EMPTY = new ImmutableArrayList<>(new Object[0], 0, 0, 0);
    public final T[] array;

    public final int offset;

    public ImmutableArrayList(T[] array, int offset, int size, int position) {
        super(size, position);
        this.array = array;
        this.offset = offset;
    }

    @Override public T elementAt(int i) {
        return this.array[this.offset + i];
    }
}
