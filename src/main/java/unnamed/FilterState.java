/*
 * Holds the two inputs of the filtering: the source iterator elements are pulled from, and a
 * Filter that wraps the collection of allowed elements.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

/**
 * The FilteredIterator over a source iterator that keeps the elements its filter allows.
 */
public class FilterState<T> extends FilteredIterator<T> {
    public final Iterator<T> source;
    public final Filter filter;

    public FilterState(Iterator<T> source, Filter filter) {
        this.source = source;
        this.filter = filter;
    }

    /**
     * The collection whose elements a FilterState lets through.
     */
    public static class Filter {
        /**
         * Kept by reference, so later changes to the collection change what is allowed.
         */
        public final Collection<?> allowed;

        public Filter(Collection<?> allowed) {
            this.allowed = allowed;
        }
    }
}
