/*
 * Holds a per-thread slot for a pair of Rects and a static pass-through to Paint.hasGlyph.
 */
package unnamed;

import androidx.core.util.Pair;
import android.graphics.Paint;
import android.graphics.Rect;

public final class PaintUtils {

    public static final ThreadLocal<Pair<Rect, Rect>> rectCache = new ThreadLocal<>();

    public static class GlyphSupport {

        public static boolean hasGlyph(Paint paint, String str) {
            return paint.hasGlyph(str);
        }
    }
}
