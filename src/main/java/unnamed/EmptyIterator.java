/*
 * Singleton iterator that is always exhausted. hasNext is false, next throws
 * NoSuchElementException, and remove fails its condition check.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An {@code Iterator} with no elements.
 */
public enum EmptyIterator implements Iterator<Object>
{
    INSTANCE;

    EmptyIterator() {}

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        // The condition is the constant false, so every call fails the check with this message.
        Assertions.checkCondition(
                false,
                "no calls to next() since the last call to remove()");
    }
}
