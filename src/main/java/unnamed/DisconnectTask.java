/*
 * Tears down a remote client's connection on the thread that runs it. It closes the socket and
 * streams and clears their fields, then signals the pairing thread and waits for it. It then waits
 * for the read thread and quits the handler thread. The socket and thread steps check for null, so
 * the task can run on a partly connected client.
 */
package unnamed;


public final class DisconnectTask implements Runnable {
    public final TvRemoteClient client;

    @Override
    public final void run() {
        if (client.socket != null) {
            try {
                client.socket.close();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        ComponentActivity.Api19Impl.A(client.inputStream);
        ComponentActivity.Api19Impl.B(client.outputStream);
        client.socket = null;
        client.inputStream = null;
        client.outputStream = null;

        if (client.pairingThread != null) {
            // Sets cancelled and wakes any waiter on the pairing thread's monitor while holding
            // that monitor, as wait/notify requires.
            synchronized (client.pairingThread) {
                client.pairingThread.cancelled = true;
                client.pairingThread.notifyAll();
            }
            try {
                // Waits at most 10000 ms. If the thread is still running after that, the field is
                // cleared anyway.
                client.pairingThread.join(10000L);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        client.pairingThread = null;

        if (client.readThread != null) {
            try {
                client.readThread.join(10000L);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            client.readThread = null;
        }
        if (client.handlerThread != null) {
            // quit stops the handler thread's message loop, and handler is cleared along with it.
            client.handlerThread.quit();
        }
        client.handlerThread = null;
        client.handler = null;
    }

    public DisconnectTask(TvRemoteClient client) {
        this.client = client;
    }
}
