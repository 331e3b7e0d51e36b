/*
 * Holds two BigInteger values in final fields; neither is checked for null.
 */
package unnamed;

import java.math.BigInteger;

public class BigIntegerPair {
    public final BigInteger first;

    public final BigInteger second;
    public BigIntegerPair(BigInteger first, BigInteger second) {
        this.first = first;
        this.second = second;
    }
}
