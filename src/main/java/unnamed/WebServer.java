/*
 * Records in the shared connection state whether any browser page is attached, forwards every text
 * message as an event, and tells its listener when the server itself fails.
 */
package unnamed;

import java.net.InetSocketAddress;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * The web-cast websocket server. The TV browser page attaches here: it gets the cast commands broadcast to it and
 * sends back its playback reports, which are posted as {@link WebMessageEvent}s of type 1.
 */
public class WebServer extends WebSocketServer {
    public ServerListener listener;

    public WebServer(InetSocketAddress address) {
        super(address);
        // Lets the port be bound again right after a previous server closed it, instead of failing
        // while the old socket lingers.
        setReuseAddr(true);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        ConnectionState.getInstance().connected = true;
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        // Recomputed from the connections still open, so one page leaving keeps connected true
        // while another remains.
        ConnectionState.getInstance().connected = !getConnections().isEmpty();
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        // The text is posted unparsed; subscribers read the JSON.
        EventBus.getDefault().post(new WebMessageEvent(1, message));
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        // No connection means the server itself failed, such as its port being taken.
        if (conn == null && listener != null) {
            // 1 is the only state this class reports.
            listener.onStateChanged(1);
        }
    }

    @Override
    public void onStart() {
    }
}
