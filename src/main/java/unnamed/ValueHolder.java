/*
 * Only groups Ref, a box whose public field any holder may read or replace.
 */
package unnamed;

/**
 * Mutable holders of one value (Kotlin's Ref role).
 */
public final class ValueHolder {
    private ValueHolder() {
    }

    /**
     * Holds one object that code, such as AssignValueTask, can overwrite.
     */
    public static final class Ref {
        public Object value;
    }
}
