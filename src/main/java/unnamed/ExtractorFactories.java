/*
 * A static helper that takes the factory as its first argument, so an ExtractorFactory can
 * delegate createExtractors here. The uri and headers are ignored.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * The default body of {@link ExtractorFactory#createExtractors}: the headers and URI do not narrow the choice, so the
 * factory's default extractors are used.
 */
public final class ExtractorFactories {
    private ExtractorFactories() {
    }

    public static Extractor[] createExtractors(ExtractorFactory factory, Uri uri, Map headers) {
        return factory.getDefaultExtractors();
    }
}
