/*
 * Defines when two values count as the same and how they hash, with two shared singletons: one
 * compares by reference and one by equals. Callers go through equivalent, which settles
 * same-reference and null pairs itself, so each doEquivalent only ever sees two distinct non-null
 * values.
 */
package unnamed;

import java.io.Serializable;

public abstract class Equivalence<T> {
    public abstract boolean doEquivalent(T a, T b);

    public abstract int doHash(T t);

    public Equivalence() {
    }

    public static final class IdentityEquivalence extends Equivalence<Object> implements Serializable {
        public static final IdentityEquivalence INSTANCE = new IdentityEquivalence();

        /**
         * Returns false because equivalent already returned true for the same reference, so
         * distinct objects are never equivalent here.
         */
        @Override
        public boolean doEquivalent(Object a, Object b) {
            return false;
        }

        @Override
        public int doHash(Object object) {
            return System.identityHashCode(object);
        }

        private Object readResolve() {
            return INSTANCE;
        }
    }

    public final boolean equivalent(T a, T b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return doEquivalent(a, b);
    }

    public static final class EqualsEquivalence extends Equivalence<Object> implements Serializable {
        public static final EqualsEquivalence INSTANCE = new EqualsEquivalence();

        @Override
        public boolean doEquivalent(Object a, Object b) {
            return a.equals(b);
        }

        @Override
        public int doHash(Object object) {
            return object.hashCode();
        }

        private Object readResolve() {
            return INSTANCE;
        }
    }
}
