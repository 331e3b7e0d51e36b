/*
 * Static helper that takes the 33-bit SCR base from the six bytes at the buffer's position,
 * reading its array directly and leaving the position unchanged.
 */
package unnamed;

import com.google.android.exoplayer2.C;

/**
 * Reads the system clock reference (SCR) at the start of an MPEG program stream pack header, after its start code.
 */
public final class PsTimestampReader {
    private PsTimestampReader() {
    }

    /**
     * Returns the SCR base in 90 kHz ticks without moving the buffer, or C.TIME_UNSET when fewer
     * than 6 bytes are left or the bytes are no MPEG-2 SCR ('01' prefix and marker bits).
     */
    public static long readScr(ParsableBuffer buffer) {
        if (buffer.bytesLeft() < 6) {
            return C.TIME_UNSET;
        }
        byte[] d = buffer.data;
        int p = buffer.position;
        // Checks the '01' lead bits and the four marker bits; a header that starts with '0010'
        // fails here.
        if ((d[p] & 0xC4) != 0x44 || (d[p + 2] & 0x04) != 0x04 || (d[p + 4] & 0x04) != 0x04 || (d[p + 5] & 0x01) != 0x01) {
            return C.TIME_UNSET;
        }
        // Joins 3+2+8+5+2+8+5 bits and leaves out the extension. Example: bytes 44 00 04 00 0C 01
        // give 1. The long masks keep the 30-bit shift from overflowing int.
        return ((d[p] & 0x38L) >> 3) << 30 | (d[p] & 0x03L) << 28 | (d[p + 1] & 0xFFL) << 20
                | ((d[p + 2] & 0xF8L) >> 3) << 15 | (d[p + 2] & 0x03L) << 13 | (d[p + 3] & 0xFFL) << 5
                | (d[p + 4] & 0xF8L) >> 3;
    }
}
