package unnamed;

import android.graphics.Typeface;
import android.os.Handler;

public class FontResultDispatcher {
    public final Handler handler;
    public final FontCallback typefaceCache;

    public FontResultDispatcher(FontCallback fontCallback, Handler handler) {
        this.typefaceCache = fontCallback;
        this.handler = handler;
    }

    /**
     * Result code 0 is success and posts the typeface; any other code posts that code to the error
     * path. Both callbacks run on the handler's thread.
     */
    public void dispatchResult(FontFetcher.Result result) {
        boolean z = result.resultCode == 0;
        Handler handler = this.handler;
        FontCallback fontCallback = this.typefaceCache;
        if (z) {
            Typeface typeface = result.typeface;
            handler.post(new FontRetrievalRunnable(this, fontCallback, typeface));
        } else {
            handler.post(new FontErrorRunnable(this, fontCallback, result.resultCode));
        }
    }
}
