package unnamed;


/**
 * Closes the remote client's socket and streams, stops its worker threads and nulls every field,
 * so the client can be set up again.
 */
public final class DisconnectTask implements Runnable {
    public final TvRemoteClient client;

    @Override
    public final void run() {
        TvRemoteClient c = client;

        if (c.socket != null) {
            try {
                c.socket.close();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        ComponentActivity.Api19Impl.A(c.inputStream);
        ComponentActivity.Api19Impl.B(c.outputStream);
        c.socket = null;
        c.inputStream = null;
        c.outputStream = null;

        if (c.pairingThread != null) {
            // The cancel flag is set and waiters are woken under the thread's own lock, so a
            // thread waiting on that object wakes up and sees cancelled.
            synchronized (c.pairingThread) {
                c.pairingThread.cancelled = true;
                c.pairingThread.notifyAll();
            }
            try {
                // Each join waits at most 10000 ms. A stuck thread delays teardown but cannot
                // block it forever.
                c.pairingThread.join(10000L);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        c.pairingThread = null;

        if (c.readThread != null) {
            try {
                c.readThread.join(10000L);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            c.readThread = null;
        }
        if (c.handlerThread != null) {
            c.handlerThread.quit();
        }
        c.handlerThread = null;
        c.handler = null;
    }

    public DisconnectTask(TvRemoteClient client) {
        this.client = client;
    }
}
