/*
 * Mutable holder of a count and an enabled flag, starting at 0 and false.
 */
package unnamed;

public final class CountedFlag {
    public int count;
    public boolean enabled;

    public CountedFlag() {
    }
}
