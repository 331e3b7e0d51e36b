// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): its named handler threads.
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * A named thread with a message loop. handler stays null until the loop runs, and callers drop
 * what they would post while it is null.
 */
public class WorkerThread {
    public final String name;
    public volatile Handler handler;
    private volatile Looper looper;

    public WorkerThread(String name) {
        this.name = name;
    }

    /** Starts a new thread with a loop and sets handler. */
    public void launch() {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        looper = thread.getLooper();
        handler = new Handler(looper);
    }

    public void launchWith(Runnable task) {
        launch();
        handler.post(task);
    }

    /** Runs the loop on thread, the calling thread, until quit(); messages go to callback. */
    public void attachToThread(Thread thread, MessageCallback callback) {
        thread.setName(name);
        Looper.prepare();
        looper = Looper.myLooper();
        handler = new Handler(looper, message -> {
            callback.handleMessage(message);
            return true;
        });
        Looper.loop();
    }

    /** Ends the loop once what is queued has run. */
    public void quit() {
        handler = null;
        if (looper != null) {
            looper.quitSafely();
        }
    }
}
