// Stands in for a Samsung Tizen TV's remote-control websocket (TLS, port 8002 on a real TV), on loopback.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.polo.ssl.DummySSLSocketFactory;
import com.google.polo.ssl.SslUtil;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * A plain Samsung TV on 127.0.0.1: a TLS websocket at /api/v2/channels/samsung.remote.control with
 * its own self-signed certificate. On open it sends the ms.channel.connect event with its token;
 * it records each key (DataOfCmd) and each launch (appId), and answers ed.installedApp.get from
 * {@link #apps}. Run it alone with {@code java standin.SamsungTvStandIn <port>}.
 */
public final class SamsungTvStandIn extends WebSocketServer {
    public final String token = "standin-token";
    /** Installed apps, id to name. */
    public final Map<String, String> apps = new LinkedHashMap<>();
    public final List<String> connects = Collections.synchronizedList(new ArrayList<>());
    public final List<String> keys = Collections.synchronizedList(new ArrayList<>());
    public final List<String> launches = Collections.synchronizedList(new ArrayList<>());
    private final CountDownLatch started = new CountDownLatch(1);

    private SamsungTvStandIn(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    /** Starts on the port, or a free one when it is 0, and returns once it listens. */
    public static SamsungTvStandIn start(int port) throws Exception {
        KeyPair keyPair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Certificate cert = SslUtil.generateX509V3Certificate(keyPair, "CN=SamsungTvStandIn");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null, null);
        keyStore.setKeyEntry("tv", keyPair.getPrivate(), new char[0], new Certificate[]{cert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, new char[0]);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), new TrustManager[]{new DummySSLSocketFactory.TrustAll()}, null);
        SamsungTvStandIn tv = new SamsungTvStandIn(port);
        tv.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(ssl));
        tv.start();
        tv.started.await();
        return tv;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        if (!handshake.getResourceDescriptor().startsWith("/api/v2/channels/samsung.remote.control")) {
            conn.close(1008, "unknown channel");
            return;
        }
        connects.add(handshake.getResourceDescriptor());
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        conn.send(event("ms.channel.connect", data).toString());
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject json = JsonParser.parseString(message).getAsJsonObject();
        String method = json.get("method").getAsString();
        JsonObject params = json.getAsJsonObject("params");
        if ("ms.remote.control".equals(method)) {
            keys.add(params.get("DataOfCmd").getAsString());
        } else if ("ms.channel.emit".equals(method)) {
            String name = params.get("event").getAsString();
            if ("ed.installedApp.get".equals(name)) {
                JsonArray list = new JsonArray();
                for (Map.Entry<String, String> app : apps.entrySet()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("appId", app.getKey());
                    item.addProperty("app_type", 2);
                    item.addProperty("icon", "/opt/icons/" + app.getKey() + ".png");
                    item.addProperty("name", app.getValue());
                    list.add(item);
                }
                JsonObject data = new JsonObject();
                data.add("data", list);
                conn.send(event(name, data).toString());
            } else if ("ed.apps.launch".equals(name)) {
                // The launch is only recorded and nothing is started, unlike a real TV, which
                // opens the app.
                launches.add(params.getAsJsonObject("data").get("appId").getAsString());
            }
        }
    }

    private static JsonObject event(String name, JsonObject data) {
        JsonObject event = new JsonObject();
        event.addProperty("event", name);
        event.addProperty("from", "host");
        event.add("data", data);
        return event;
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        started.countDown();
    }

    public static void main(String[] args) throws Exception {
        SamsungTvStandIn tv = start(Integer.parseInt(args[0]));
        tv.apps.put("111299001912", "YouTube");
        System.out.println("Samsung stand-in on 127.0.0.1:" + tv.getPort());
    }
}
