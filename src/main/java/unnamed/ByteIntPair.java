package unnamed;

/**
 * Mutable byte flag and int count, both zero unless given.
 */
public class ByteIntPair {
    public byte flag;
    public int count;

    public ByteIntPair() {
        this.flag = 0;
        this.count = 0;
    }

    public ByteIntPair(byte b, int i) {
        this.flag = 0;
        this.count = 0;
        this.flag = b;
        this.count = i;
    }
}
