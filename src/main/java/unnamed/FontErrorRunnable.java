/*
 * Carries a failed font request's result code to its callback. run only forwards the stored code,
 * so the object can be posted to any handler or thread and runs the same way there.
 */
package unnamed;

/** Reports a font request's failure code to its callback, on the dispatcher's handler. */
public class FontErrorRunnable implements Runnable {
    public final FontCallback callback;
    public final int resultCode;

    public FontErrorRunnable(FontResultDispatcher dispatcher, FontCallback callback, int resultCode) {
        this.callback = callback;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        callback.onFontFailed(resultCode);
    }
}
