/*
 * A shared slot for a handler created on another thread; the field is volatile, so other threads
 * see it once it is set, without locking.
 */
package unnamed;

import android.os.Handler;

/**
 * Holds the Handler that LooperThread creates on its own looper; null until that thread has started.
 */
public class LooperHost {
    public volatile Handler handler;
}
