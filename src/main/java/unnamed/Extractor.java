/*
 * sniff tests whether the input matches this format, and init receives the output that tracks go
 * to. The PositionHolder passed to read is where the extractor can name the position to read from
 * next.
 */
package unnamed;

import java.io.IOException;

/**
 * Reads one container format from an input into tracks (ExoPlayer's Extractor, in the shape the extractors of this tree
 * implement).
 */
public interface Extractor {
    boolean sniff(ExtractorInput input) throws IOException;

    void init(ExtractorOutput output);

    /** Returns 0 to go on reading, -1 at the end of the input. */
    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    void seek(long position, long timeUs);

    void release();
}
