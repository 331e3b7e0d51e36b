package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class AbstractIndexedIterator extends AbstractIterator implements ListIterator {
    public final int position;
    public int size;

    public AbstractIndexedIterator(int position, int size) {
        CheckUtils.checkPositionIndex(size, position);
        this.position = position;
        this.size = size;
    }

    @Override public final void add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override public final boolean hasPrevious() {
        return this.size > 0;
    }
    public abstract Object elementAt(int i);

    @Override public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.size - 1;
        this.size = i;
        return elementAt(i);
    }

    @Override public final boolean hasNext() {
        return this.size < this.position;
    }

    @Override public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.size;
        this.size = i + 1;
        return elementAt(i);
    }

    @Override public final int nextIndex() {
        return this.size;
    }

    @Override public final int previousIndex() {
        return this.size - 1;
    }

    @Override public final void set(Object o) {
        throw new UnsupportedOperationException();
    }
}
