/*
 * Bidirectional, read-only cursor over indexes 0 to size. next and previous move position by one
 * and pass the index to the subclass's elementAt, while add and set always throw.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A read-only list iterator over the indexes 0..size, starting at position; subclasses give the
 * element at an index (Guava's AbstractIndexedListIterator).
 */
public abstract class AbstractIndexedIterator extends AbstractIterator implements ListIterator {
    public final int size;
    /**
     * The cursor sits between elements: next reads index position and previous reads position - 1.
     * For example, with size 3 and position 3, hasNext is false and previous returns elementAt(2).
     */
    public int position;

    public AbstractIndexedIterator(int size, int position) {
        CheckUtils.checkPositionIndex(position, size);
        this.size = size;
        this.position = position;
    }

    @Override public final void add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override public final boolean hasPrevious() {
        return this.position > 0;
    }
    public abstract Object elementAt(int i);

    @Override public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Decrementing before reading means next followed by previous returns the same element
        // twice.
        int i = this.position - 1;
        this.position = i;
        return elementAt(i);
    }

    @Override public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.position;
        this.position = i + 1;
        return elementAt(i);
    }

    @Override public final int nextIndex() {
        return this.position;
    }

    @Override public final int previousIndex() {
        return this.position - 1;
    }

    @Override public final void set(Object o) {
        throw new UnsupportedOperationException();
    }
}
