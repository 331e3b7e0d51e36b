/*
 * Sends a JSON payload as text over the manager's current web socket, reading the socket when the
 * task runs rather than when it is built.
 */
package unnamed;

import okhttp3.WebSocket;

import org.json.JSONObject;

public final class WebSocketSendTask implements Runnable {
    public final ConnectManager client;

    public final JSONObject payload;

    public WebSocketSendTask(ConnectManager client, JSONObject payload) {
        this.client = client;
        this.payload = payload;
    }

    @Override
    public final void run() {
        WebSocket webSocket = client.webSocket;
        // A null socket means nothing is sent, and any error thrown by send is caught, so the task
        // never ends its thread with an exception.
        if (webSocket != null) {
            try {
                webSocket.send(payload.toString());
            } catch (Throwable e) {
                // Send failures are ignored
            }
        }
    }
}
