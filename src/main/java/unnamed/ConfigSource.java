/*
 * Parses a query string once, in the constructor, into a map of decoded keys and values, and
 * answers lookups from that map with a caller-given default.
 */
package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings handed over as a query string ("KEY=value&amp;KEY2=value2", optionally behind a URI's
 * '?'), as a push message carries them.
 */
public class ConfigSource {
    public String source;
    public Map<String, String> settings = new HashMap<>();

    public ConfigSource(String source) {
        this.source = source;
        if (source == null) return;
        String query = source.contains("?") ? source.substring(source.indexOf('?') + 1) : source;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            // Skips pairs with no '=' (eq is -1) or with an empty key (eq is 0), so "a=1&=2&b"
            // keeps only a. A repeated key keeps its last value.
            if (eq <= 0) continue;
            settings.put(Uri.decode(pair.substring(0, eq)), Uri.decode(pair.substring(eq + 1)));
        }
    }

    public String get(String key, String def) {
        String value = settings != null ? settings.get(key) : null;
        return value != null ? value : def;
    }
}
