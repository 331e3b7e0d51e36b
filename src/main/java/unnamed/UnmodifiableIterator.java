/*
 * Subclasses supply hasNext and next; remove is final, so no subclass can turn removal back on.
 */
package unnamed;

import java.util.Iterator;

/**
 * An iterator whose remove() always throws UnsupportedOperationException (Guava's UnmodifiableIterator).
 */
public abstract class UnmodifiableIterator<E> implements Iterator<E> {
    @Deprecated
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
