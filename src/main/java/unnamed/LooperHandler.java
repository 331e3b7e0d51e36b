/*
 * A Handler bound at construction to the calling thread's looper, keeping a reference to its host.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the looper of the thread that creates it, kept with its LooperHost; that thread must
 * have called Looper.prepare().
 */
public class LooperHandler extends Handler {
    public final LooperHost host;

    public LooperHandler(LooperHost host) {
        // myLooper returns null on a thread without a looper, and the Handler constructor then
        // throws.
        super(Looper.myLooper());
        this.host = host;
    }
}
