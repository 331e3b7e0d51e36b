/*
 * Pulls the player JSON out of a watch page with a regex, parses it, and keeps each format that
 * has a plain url, paired with its quality label.
 */
package unnamed;

import android.content.Context;

import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the playable links of a video from its watch page: the page's ytInitialPlayerResponse
 * lists each stream under streamingData.formats with its url and quality. Streams whose address
 * is ciphered (no plain url) are left out.
 */
public class VideoLinkExtractor {
    /**
     * The match is lazy: the JSON ends at the first }; followed by var or </script>. DOTALL lets
     * the JSON span lines.
     */
    private static final Pattern PLAYER_RESPONSE =
            Pattern.compile("ytInitialPlayerResponse\\s*=\\s*(\\{.*?\\});\\s*(?:var |</script>)", Pattern.DOTALL);

    public final Context context;

    public VideoLinkExtractor(Context context) {
        this.context = context;
    }

    /** The links of the watch page at the URL; empty when the page has none or can't be had. */
    public List<VideoLink> extractLinks(String watchUrl) throws Exception {
        List<VideoLink> links = new ArrayList<>();
        String page = ComponentActivity.Api19Impl.Y(watchUrl, null);
        if (page == null) return links;
        Matcher matcher = PLAYER_RESPONSE.matcher(page);
        if (!matcher.find()) return links;
        // Invalid JSON in the matched text throws from from() and propagates out of this method.
        JsonObject player = JsonParser.object().from(matcher.group(1));
        for (Object entry : player.getObject("streamingData").getArray("formats")) {
            JsonObject format = (JsonObject) entry;
            // Formats without a plain url are skipped rather than added with a null address.
            if (!format.containsKey("url")) continue;
            VideoLink link = new VideoLink();
            link.url = format.getString("url");
            // Prefers qualityLabel, then quality, then an empty string, so a format with only
            // quality medium gets the label medium.
            link.quality = format.getString("qualityLabel", format.getString("quality", ""));
            links.add(link);
        }
        return links;
    }
}
