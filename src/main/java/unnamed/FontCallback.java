/*
 * Subclasses handle both outcomes: failure brings an int reason, and success brings a Typeface and
 * whether it resolved synchronously.
 */
package unnamed;

import android.graphics.Typeface;

/** Told when an asynchronously loaded font arrives or fails. */
public abstract class FontCallback {
    public abstract void onFontFailed(int reason);

    public abstract void onFontLoaded(Typeface typeface, boolean fontResolvedSynchronously);
}
