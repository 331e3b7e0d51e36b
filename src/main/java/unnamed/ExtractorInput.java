/*
 * peekFully reads ahead without consuming bytes, while both readFully forms consume them. Only the
 * four-argument form can report end of input by returning false; the three-argument form has no
 * such flag.
 */
package unnamed;

import java.io.IOException;

/**
 * The byte source an extractor reads and peeks from (ExoPlayer's ExtractorInput, the members the extractors call).
 */
public interface ExtractorInput {
    long getPosition();

    /** The input's length, or -1 when unknown. */
    long getLength();

    void peekFully(byte[] target, int offset, int length) throws IOException;

    /** Returns false when the input ends before the first byte and allowEndOfInput is set. */
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void readFully(byte[] target, int offset, int length) throws IOException;
}
