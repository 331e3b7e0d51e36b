package unnamed;

import android.os.Looper;

// Prepares a looper on the current thread and attaches a handler to the owner
public final class LooperThread implements Runnable {
    public final LooperHost owner;

    public LooperThread(LooperHost owner) {
        this.owner = owner;
    }

    /**
     * prepare() runs before the handler is created. loop() then blocks this thread until the
     * looper quits.
     */
    @Override
    public final void run() {
        LooperHost host = this.owner;
        Looper.prepare();
        host.handler = new LooperHandler(host);
        Looper.loop();
    }
}
