/*
 * Reads big-endian integers from a byte array, advancing position with each read.
 */
package unnamed;

/**
 * A byte array read from a position up to a limit, big-endian (ExoPlayer's ParsableByteArray, with the array, position
 * and limit as the fields its callers read).
 */
public final class ParsableBuffer {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableBuffer() {
        // The no-arg form gives an empty array with limit 0.
        this(0);
    }

    public ParsableBuffer(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    /** Starts over with a limit of the given size, growing the array when it is too small. */
    public void reset(int limit) {
        // An array that is large enough is reused and keeps its old bytes; only position and limit
        // reset.
        if (data.length < limit) {
            data = new byte[limit];
        }
        reset(data, limit);
    }

    public void reset(byte[] data) {
        // The given array is used directly, not copied.
        reset(data, data.length);
    }

    private void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        // Reads don't check limit; only the array's end stops them.
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Java evaluates left to right, so the first byte read is the high one: 0x01, 0x02 gives
        // 258.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readInt() {
        return (readUnsignedShort() << 16) | readUnsignedShort();
    }

    public long readUnsignedInt() {
        // The mask keeps the value positive: bytes FF FF FF FF give -1 from readInt but 4294967295
        // here.
        return readInt() & 0xFFFFFFFFL;
    }

    public long readLong() {
        return (readUnsignedInt() << 32) | readUnsignedInt();
    }
}
