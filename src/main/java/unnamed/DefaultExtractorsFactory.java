/*
 * A shared factory whose default extractor list holds one stream extractor; URI-based creation
 * goes to a shared helper along with this factory.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class DefaultExtractorsFactory implements ExtractorFactory {

    public static final DefaultExtractorsFactory instance = new DefaultExtractorsFactory();

    @Override
    public final Extractor[] getDefaultExtractors() {
        // Each call builds a new array and extractor, so callers never share extractor state.
        return new Extractor[]{
                new StreamExtractor()
        };
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorFactories.createExtractors(this, uri, map);
    }
}
