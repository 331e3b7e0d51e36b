/*
 * Mutable holder: an extractor sets its one position field for the caller to read.
 */
package unnamed;

/**
 * Where an extractor asks the caller to go on reading (ExoPlayer's PositionHolder).
 */
public final class PositionHolder {
    public long position;
}
