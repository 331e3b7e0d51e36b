/*
 * Sums long values into total, which starts at zero and wraps around on overflow.
 */
package unnamed;

public class Accumulator {
    public long total = 0;

    public void add(long value) {
        total += value;
    }
}
