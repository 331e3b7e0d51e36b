/*
 * Mutable pair of a byte flag and an int count, both zero unless given to the constructor.
 */
package unnamed;

public class ByteIntPair {
    public byte flag;
    public int count;

    public ByteIntPair() {
        this.flag = 0;
        this.count = 0;
    }

    public ByteIntPair(byte flag, int count) {
        this.flag = 0;
        this.count = 0;
        this.flag = flag;
        this.count = count;
    }
}
