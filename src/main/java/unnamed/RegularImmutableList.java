/*
 * Read-only list over an array it keeps as given. Size comes from the array length, and contains
 * and iteration walk that array.
 */
package unnamed;

import java.util.Objects;

/**
 * An ImmutableList backed by an array it does not copy.
 */
public class RegularImmutableList<E> extends ImmutableList<E> {
    /**
     * Shared empty instance over a zero-length array.
     */
    public static final ImmutableList<Object> EMPTY = new RegularImmutableList<>(new Object[0]);
    public final Object[] array;

    public RegularImmutableList(Object[] array) {
        // Keeps the caller's array, so any later write to that array shows through this list.
        this.array = array;
    }

    @Override
    public int size() {
        return array.length;
    }

    @Override
    public UnmodifiableIterator<E> iterator() {
        return new ImmutableArrayList<>(array, 0, array.length, 0);
    }

    @Override
    public boolean contains(Object object) {
        // Linear scan with Objects.equals, so a null element matches a null argument.
        for (Object element : array) {
            if (Objects.equals(element, object)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isPartialView() {
        return false;
    }
}
