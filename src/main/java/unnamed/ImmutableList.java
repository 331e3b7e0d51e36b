/*
 * Provides an ordered immutable collection built directly on a given array, together with the form
 * it is serialized in.
 */
package unnamed;

import java.io.Serializable;

/**
 * An ImmutableCollection that keeps its elements in the order given (Guava's ImmutableList, the parts used here).
 */
public abstract class ImmutableList<E> extends ImmutableCollection<E> {
    /**
     * Wraps the array, without copying it, as an ImmutableList.
     */
    public static <E> ImmutableList<E> asImmutableList(Object[] elements) {
        // The caller must not change the array afterward, because the list shares it.
        return new RegularImmutableList<>(elements);
    }

    /**
     * What an ImmutableCollection is serialized as: its elements, read back as an ImmutableList.
     */
    public static class SerializedForm implements Serializable {
        private static final long serialVersionUID = 0;
        public final Object[] elements;

        public SerializedForm(Object[] elements) {
            this.elements = elements;
        }

        /**
         * readResolve replaces the deserialized form with a new list over its elements, so readers
         * get an ImmutableList rather than a SerializedForm.
         */
        public Object readResolve() {
            return asImmutableList(elements);
        }
    }
}
