/*
 * FontCallback wrapper that, once a font loads, updates the paint's measure state through the
 * TextAppearance and then forwards the typeface to the wrapped callback. Failures pass straight
 * through with their reason code.
 */
package unnamed;

import com.google.android.material.resources.TextAppearance;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public class FontCallbackDelegate extends FontCallback {
    public final TextAppearance applier;
    public final Context context;
    public final TextPaint paint;
    public final FontCallback delegate;

    public FontCallbackDelegate(TextAppearance applier, Context context, TextPaint paint, FontCallback delegate) {
        this.applier = applier;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public void onFontFailed(int reason) {
        this.delegate.onFontFailed(reason);
    }

    @Override
    public void onFontLoaded(Typeface typeface, boolean fontResolvedSynchronously) {
        // This runs first so that the wrapped callback sees a paint already using the new
        // typeface.
        this.applier.updateTextPaintMeasureState(this.context, this.paint, typeface);
        this.delegate.onFontLoaded(typeface, fontResolvedSynchronously);
    }
}
