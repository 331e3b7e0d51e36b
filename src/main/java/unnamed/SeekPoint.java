/*
 * Pairs a media time in microseconds with the byte offset to read from.
 */
package unnamed;

/**
 * A time in the media and the byte position to read from for it.
 */
public final class SeekPoint {
    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
