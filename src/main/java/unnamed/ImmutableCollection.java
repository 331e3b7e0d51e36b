/*
 * An abstract read-only collection base. The add, remove, addAll, removeAll, retainAll and clear
 * methods all throw UnsupportedOperationException. Subclasses supply iterator, contains and
 * isPartialView. toArray either copies a slice of a backing array that a subclass exposes through
 * internalArray, or fills the target through copyIntoArray. Serialization replaces the instance
 * with a list serialized form built from toArray.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

public abstract class ImmutableCollection<E> extends AbstractCollection<E> implements Serializable {
   public static final Object[] EMPTY_ARRAY = new Object[0];

   public abstract UnmodifiableIterator<E> iterator();

   /**
    * Passing the shared empty array makes the generic overload allocate a right-sized Object[].
    * When the collection is empty, the sizes match at zero, so EMPTY_ARRAY itself is returned.
    */
   public final Object[] toArray() {
      return this.toArray(EMPTY_ARRAY);
   }

    @Override
    public final <T> T[] toArray(T[] other) {
        Objects.requireNonNull(other);
        int size = size();
        // A too-short argument is replaced. With a backing array, the result is a range copy typed
        // like the argument. Without one, it is a new array of the argument's component type,
        // filled below.
        if (other.length < size) {
            Object[] internal = internalArray();
            if (internal != null) {
                return (T[]) Arrays.copyOfRange(internal, internalArrayStart(), internalArrayEnd(), other.getClass());
            }
            other = (T[]) Array.newInstance(other.getClass().getComponentType(), size);
        } else if (other.length > size) {
            // A longer array gets null just past the last element. For size 3 and length 5, index
            // 3 becomes null and index 4 is left as it was.
            other[size] = null;
        }
        copyIntoArray(other, 0);
        return other;
    }

    public Object writeReplace() {
        return new ImmutableList.SerializedForm(this.toArray());
    }

   public abstract boolean contains(Object object);


    public abstract boolean isPartialView();

    /**
     * Returns the next free index. For example, offset 2 with three elements writes slots 2 to 4
     * and returns 5, so dst must have that room.
     */
    public int copyIntoArray(Object[] dst, int offset) {
        UnmodifiableIterator iterator = this.iterator();

        while(iterator.hasNext()) {
            Object e = iterator.next();
            dst[offset++] = e;
        }

        return offset;
    }

    public ImmutableList<E> asImmutableList() {
        ImmutableList result = isEmpty() ? RegularImmutableList.EMPTY : ImmutableList.asImmutableList(this.toArray());
        return result;
    }

    @Deprecated
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final boolean addAll(Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final boolean removeAll(Collection<?> oldElements) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final boolean retainAll(Collection<?> elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * A subclass that returns non-null here must also override internalArrayStart and
     * internalArrayEnd, because toArray then calls them and they throw by default.
     */
    public Object[] internalArray() {
        return null;
    }


    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }


    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    public abstract static class Builder<E> {
        public static int expandCapacity(int oldCapacity, int minCapacity) {
            if (minCapacity < 0) {
                throw new AssertionError("cannot store more than MAX_VALUE elements");
            } else {
                // Grows by half plus one, so 10 becomes 16. If that is still below minCapacity,
                // the minimum is rounded up to a power of two: 40 gives highestOneBit(39) shifted
                // left, which is 64. A result that overflows to negative becomes MAX_VALUE.
                int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
                int n = newCapacity;
                if (newCapacity < minCapacity) {
                    n = Integer.highestOneBit(minCapacity - 1) << 1;
                }

                return n < 0 ? Integer.MAX_VALUE : n;
            }
        }
    }

    public abstract static class ArrayBuilder<E> extends ImmutableCollection.Builder<E> {
        public Object[] contents;
        public int size;
        public boolean forceCopy;

        public ArrayBuilder(int initialCapacity) {
            Assertions.checkNonnegative(initialCapacity, "initialCapacity");
            this.contents = new Object[initialCapacity];
            this.size = 0;
        }

    }
}
