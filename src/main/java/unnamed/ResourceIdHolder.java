/*
 * Holds one resource id in a static constant set by the static initializer.
 */
package unnamed;

public final class ResourceIdHolder {
    public static final int abc_vector_test;
    static {
        abc_vector_test = 2131230804;
    }
}
