/*
 * Hands a font fetch result to the callback on the given Handler's thread. Result code 0 posts a
 * runnable carrying the typeface, and any other code posts a runnable carrying that code as the
 * error.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;

public class FontResultDispatcher {
    public final Handler handler;
    public final FontCallback callback;

    public FontResultDispatcher(FontCallback fontCallback, Handler handler) {
        this.callback = fontCallback;
        this.handler = handler;
    }

    public void dispatchResult(FontFetcher.Result result) {
        // Only code 0 counts as success; the typeface is not checked for null.
        boolean success = result.resultCode == 0;
        Handler handler = this.handler;
        FontCallback fontCallback = this.callback;
        if (success) {
            Typeface typeface = result.typeface;
            handler.post(new FontRetrievalRunnable(this, fontCallback, typeface));
        } else {
            handler.post(new FontErrorRunnable(this, fontCallback, result.resultCode));
        }
    }
}
