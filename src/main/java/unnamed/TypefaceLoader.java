/*
 * Bridges font results to a ResourcesCompat.FontCallback. A failure passes its reason code through
 * unchanged, and a load passes on only the typeface. With a null listener both calls do nothing.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** Typeface loading helpers. */
public final class TypefaceLoader {
    private TypefaceLoader() {
    }

    /** Passes a font result on to a resources font callback (androidx keeps its own field private). */
    public static class CallbackAdapter extends FontCallback {
        public final ResourcesCompat.FontCallback listener;

        public CallbackAdapter(ResourcesCompat.FontCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onFontFailed(int reason) {
            if (listener != null) {
                listener.onFontRetrievalFailed(reason);
            }
        }

        /**
         * The synchronous flag is dropped, because the resources callback takes only the typeface.
         */
        @Override
        public void onFontLoaded(Typeface typeface, boolean fontResolvedSynchronously) {
            if (listener != null) {
                listener.onFontRetrieved(typeface);
            }
        }
    }
}
