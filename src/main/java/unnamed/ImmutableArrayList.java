package unnamed;

public final class ImmutableArrayList<T> extends AbstractIndexedIterator {
    public static final AbstractIndexedIterator EMPTY = new ImmutableArrayList<>(new Object[0], 0, 0, 0);
    public final T[] array;

    public final int offset;

    public ImmutableArrayList(T[] array, int offset, int position, int size) {
        super(position, size);
        this.array = array;
        this.offset = offset;
    }

    @Override public T elementAt(int i) {
        return this.array[this.offset + i];
    }
}
