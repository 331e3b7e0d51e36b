/*
 * Supplies Extractor arrays: the defaults, or ones chosen per URI and headers.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface ExtractorFactory {
    Extractor[] getDefaultExtractors();

    Extractor[] createExtractors(Uri uri, Map<String, List<String>> headers);
}
