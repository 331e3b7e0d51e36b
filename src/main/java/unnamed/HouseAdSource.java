/*
 * Builds the list address and the cache file name for one kind of house ad.
 */
package unnamed;

import android.content.Context;

/**
 * Where the house ads of a kind come from and where they are cached. The address is the
 * CONFIG_URL setting, which a push message sets.
 */
public class HouseAdSource {
    /** Address of the house-ad list of the given kind; empty when none is set. */
    public static String getListUrl(Context context, int kind) {
        String base = ComponentActivity.Api19Impl.K0(context, "CONFIG_URL", "");
        // Appends type with & when the base already has a query, and with ? otherwise. For
        // example, base a?x=1 with kind 3 gives a?x=1&type=3.
        return base.isEmpty() ? "" : base + (base.contains("?") ? "&" : "?") + "type=" + kind;
    }

    /** Cache file of the house-ad list of the given kind. */
    public static String getCacheFileName(int kind) {
        return "mad_" + kind + ".json";
    }
}
