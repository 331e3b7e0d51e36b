/*
 * Holds the outcome of a font fetch as a typeface paired with a result code. The outer class only
 * serves as a namespace for Result.
 */
package unnamed;

import android.graphics.Typeface;

/** Font fetching results (androidx keeps its TypefaceResult package-private). */
public final class FontFetcher {
    private FontFetcher() {
    }

    /** A fetched typeface, or a non-zero result code when the fetch failed. */
    public static final class Result {
        public final Typeface typeface;
        public final int resultCode;

        /**
         * Either field may be set; nothing here checks that a failure carries no typeface.
         */
        public Result(Typeface typeface, int resultCode) {
            this.typeface = typeface;
            this.resultCode = resultCode;
        }
    }
}
