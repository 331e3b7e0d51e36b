/*
 * Pulls elements lazily from a source iterator and keeps only those found in the filter's allowed
 * collection, holding one look-ahead element in pending. The state field drives this: hasNext
 * fills the buffer on demand, and next hands the element out and clears it.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Iterator that yields the elements of a source iterator that are contained in a filter collection.
 */
public abstract class FilteredIterator<T> extends AbstractIterator<T> {
    public T pending;
    public int state = 2;

    @Override
    public final boolean hasNext() {
        // State 4 is set only while the look-ahead below runs, so a reentrant hasNext call made
        // from the source or the filter fails this check.
        Assertions.checkState(this.state != 4);
        switch(IntUtils.ordinalOf(this.state)) {
            case 2:
                return false;
            case 0:
                return true;
            default:
                state = 4;
                // Only a FilterState subclass works here, because it supplies the source and the
                // filter.
                FilterState filterState = (FilterState) this;

                Object object;
                while(true) {
                    if (filterState.source.hasNext()) {
                        object = filterState.source.next();
                        // Elements missing from the allowed collection are skipped, so one hasNext
                        // call may consume many source elements.
                        if (!filterState.filter.allowed.contains(object)) {
                            continue;
                        }
                        break;
                    }

                    // The source is exhausted, so state 3 makes this call report that no element
                    // is available.
                    filterState.state = 3;
                    object = null;
                    break;
                }

                filterState.pending = (T) object;
                if (filterState.state == 3) {
                    return false;
                }

                filterState.state = 1;
                return true;
        }
    }

    @Override
    public final T next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }

        // Resetting to 2 lets the next hasNext call fetch a new element, and clearing pending
        // drops the iterator's reference to the returned element.
        this.state = 2;
        T result = this.pending;
        this.pending = null;
        return result;
    }
}
