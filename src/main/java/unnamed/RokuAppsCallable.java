/*
 * Each call opens the apps query on the current Roku address, walks the XML with a pull parser and
 * returns one AppEntry per app element, in document order.
 */
package unnamed;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Fetches the connected Roku's app list ({@code GET /query/apps}: {@code <apps><app id="..">Name</app>..</apps>}).
 * {@link DataLoader#loadAppList} runs it in the background.
 */
public final class RokuAppsCallable implements Callable<List<AppEntry>> {
    @Override
    public List<AppEntry> call() throws Exception {
        List<AppEntry> apps = new ArrayList<>();
        // Connection and parse errors are not caught: they leave call as exceptions, and the
        // stream is closed either way.
        try (InputStream in = new URL(RokuAddress.baseUrl() + "query/apps").openStream()) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            // Other tags and text are skipped, so a reply with no app elements gives an empty
            // list.
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "app".equals(parser.getName())) {
                    // A missing id attribute gives null; nextText reads the element's text and
                    // leaves the parser on its end tag.
                    String id = parser.getAttributeValue(null, "id");
                    apps.add(new AppEntry(id, parser.nextText()));
                }
            }
        }
        return apps;
    }
}
