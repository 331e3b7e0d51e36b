/*
 * Runnable that delivers a retrieved Typeface to the listener of a TypefaceLoader.CallbackAdapter.
 * The dispatcher argument is not kept.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;
import android.graphics.Typeface;

public class FontRetrievalRunnable implements Runnable {
  public final FontCallback callback;
  public final Typeface typeface;

  public FontRetrievalRunnable(FontResultDispatcher dispatcher, FontCallback callback,
                                Typeface typeface) {
    this.callback = callback;
    this.typeface = typeface;
  }

  @Override
  public void run() {
    ResourcesCompat.FontCallback listener;
    // The callback must be a TypefaceLoader.CallbackAdapter or this cast throws
    // ClassCastException; a null listener makes run do nothing.
    TypefaceLoader.CallbackAdapter dispatch = (TypefaceLoader.CallbackAdapter) callback;
    listener = dispatch.listener;
    if (listener != null) {
      listener.onFontRetrieved(this.typeface);
    }
  }
}
