/*
 * An Extractor that declines every input: sniff always answers false, read always returns -1, and
 * the other calls do nothing.
 */
package unnamed;

/**
 * The extractor {@link DefaultExtractorsFactory} hands out. It knows no container of its own: it never claims an input
 * and reads nothing, so a caller goes on to its next extractor.
 */
public final class StreamExtractor implements Extractor {
    @Override
    public boolean sniff(ExtractorInput input) {
        return false;
    }

    @Override
    public void init(ExtractorOutput output) {
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) {
        return -1;
    }

    @Override
    public void seek(long position, long timeUs) {
    }

    @Override
    public void release() {
    }
}
