/*
 * Keeps one shared websocket to a TV's remote-control channel and turns app calls into JSON
 * commands on it. connect builds the socket and routes each incoming text frame to onTvMessage.
 * That method either records the token and connected flag and notifies the stored Callback, or
 * stores the app list and notifies the InstalledAppsListener. sendKey, requestApps and
 * launchChannel build payloads that send hands to a background WebSocketSendTask. closed() clears
 * connected and webSocket whenever the socket fails, closes or is dropped.
 */
package unnamed;

import android.util.Base64;

import com.connectsdk.core.Util;
import com.google.gson.Gson;
import com.ralteza.screenmirroring.remotetv.videocast.remote_control.remote.samsung.model.ChannelItem;
import com.ralteza.screenmirroring.remotetv.videocast.remote_control.remote.samsung.model.SSChannel;

import org.json.JSONObject;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The Samsung (Tizen) remote: one TLS websocket to the TV's remote-control channel. The TV answers
 * the connect with a token, takes keys by Samsung key name, lists its installed apps and launches
 * one. Samsung TVs sign their own certificate, so any certificate and host name is accepted.
 */
public final class ConnectManager {
    /**
     * Built eagerly, and getInstance returns it, so every caller shares the same socket, token and
     * app list.
     */
    public static final ConnectManager INSTANCE = new ConnectManager();
    /** System property with the TV's remote-control port; Samsung TVs use 8002. */
    public static final String PORT_PROPERTY = "samsung.port";

    /** Reports the connect. */
    public interface Callback {
        void onSuccess();

        void onFailure(String error);
    }

    /** Hears the installed-apps reply as the TV sent it; the parsed list is in {@link #apps}. */
    public interface InstalledAppsListener {
        void onResult(String result);
    }

    /**
     * Set only by the TV's connect event, not when the socket opens. It is cleared by closed().
     */
    public volatile boolean connected;
    /**
     * Written from the socket's listener thread and read by callers, hence volatile.
     */
    public volatile WebSocket webSocket;
    /** The token the TV gave on the last connect, sent again so it does not ask a second time. */
    public volatile String token;
    /** The TV's installed apps from the last list reply. */
    public volatile List<ChannelItem> apps = new ArrayList<>();
    /**
     * Replaced on every connect, so only the latest caller hears success or failure.
     */
    private volatile Callback callback;
    /**
     * Replaced by each requestApps, so only the latest listener hears the next reply.
     */
    private volatile InstalledAppsListener installedAppsListener;

    public static ConnectManager getInstance() {
        return INSTANCE;
    }

    /** Opens the remote channel on the TV at host; the callback hears the TV's connect event or the failure. */
    public void connect(String host, Callback callback) {
        this.callback = callback;
        try {
            X509TrustManager trustAll = new X509TrustManager() {
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, new TrustManager[]{trustAll}, new SecureRandom());
            OkHttpClient client = new OkHttpClient.Builder()
                    .sslSocketFactory(ssl.getSocketFactory(), trustAll)
                    .hostnameVerifier(AcceptAllHostnameVerifier.INSTANCE)
                    .build();
            // The client name goes Base64-encoded into the query. NO_WRAP keeps it on one line
            // with no trailing newline.
            String name = Base64.encodeToString("Cast to TV".getBytes("UTF-8"), Base64.NO_WRAP);
            String url = "wss://" + host + ":" + System.getProperty(PORT_PROPERTY, "8002")
                    + "/api/v2/channels/samsung.remote.control?name=" + name + (token != null ? "&token=" + token : "");
            // newWebSocket connects asynchronously. Success is not reported here but later, when
            // the TV's connect event reaches onMessage.
            webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
                @Override
                public void onMessage(WebSocket socket, String text) {
                    onTvMessage(text);
                }

                @Override
                public void onFailure(WebSocket socket, Throwable t, Response response) {
                    // State is cleared before the callback runs, so the callback already sees
                    // connected false and no socket.
                    closed();
                    Callback cb = ConnectManager.this.callback;
                    if (cb != null) {
                        // String.valueOf turns a null message into the text "null" rather than
                        // passing null.
                        cb.onFailure(String.valueOf(t.getMessage()));
                    }
                }

                @Override
                public void onClosed(WebSocket socket, int code, String reason) {
                    // A clean close clears state but tells no callback.
                    closed();
                }
            });
        } catch (Exception e) {
            // Setup errors such as building the TLS context or encoding the name go to the same
            // failure callback. webSocket keeps its previous value in that case.
            if (callback != null) {
                callback.onFailure(String.valueOf(e.getMessage()));
            }
        }
    }

    private void onTvMessage(String text) {
        try {
            // Each frame is parsed twice: Gson reads the event and app list, and org.json reads
            // the token. A frame that fails to parse is dropped by the catch, and an unknown or
            // missing event falls through both branches.
            SSChannel message = new Gson().fromJson(text, SSChannel.class);
            if ("ms.channel.connect".equals(message.getEvent())) {
                // optString keeps the previous token when the data carries none. A connect event
                // without a data object throws here, so connected stays unset and the callback is
                // not called.
                token = new JSONObject(text).getJSONObject("data").optString("token", token);
                connected = true;
                Callback cb = callback;
                if (cb != null) {
                    cb.onSuccess();
                }
            } else if ("ed.installedApp.get".equals(message.getEvent())) {
                // apps is replaced as a whole, and the listener receives the raw JSON text rather
                // than the parsed list.
                apps = message.getData().getDataChannels();
                InstalledAppsListener listener = installedAppsListener;
                if (listener != null) {
                    listener.onResult(text);
                }
            }
        } catch (Exception ignored) {
            // Not a message this remote reads.
        }
    }

    /**
     * Shared by every ending path: the failure callback, the close callback and disconnect.
     */
    private void closed() {
        connected = false;
        webSocket = null;
    }

    public void disconnect() {
        WebSocket socket = webSocket;
        if (socket != null) {
            // 1000 is the websocket normal-closure code. The TV's close reply later reaches
            // onClosed, which runs closed() again.
            socket.close(1000, null);
        }
        // State is cleared at once, without waiting for the close handshake, so connected reads
        // false immediately.
        closed();
    }

    /** Sends a key: the app's key names (RemoteKey) become Samsung's; KEY_ names go as they are. */
    public void sendKey(String key) {
        try {
            // Every key goes as a single Click command. For example, the RemoteKey.VOLUME_UP key
            // name is sent with DataOfCmd KEY_VOLUP.
            JSONObject params = new JSONObject().put("Cmd", "Click").put("DataOfCmd", samsungKey(key))
                    .put("Option", "false").put("TypeOfRemote", "SendRemoteKey");
            // The JSON is built on the caller's thread. Only the socket write moves to the
            // background.
            send(new JSONObject().put("method", "ms.remote.control").put("params", params));
        } catch (Exception ignored) {
        }
    }

    /** Asks the TV for its installed apps; the listener hears the reply. */
    public void requestApps(InstalledAppsListener listener) {
        installedAppsListener = listener;
        // No data object is added for this event.
        emit("ed.installedApp.get", null);
    }

    /** Asks the TV to start the app; the callback, when given, hears that the request went out. */
    public void launchChannel(String appId, Callback callback) {
        try {
            emit("ed.apps.launch", new JSONObject().put("appId", appId).put("action_type", "DEEP_LINK"));
        } catch (Exception ignored) {
        }
        // onSuccess runs right after the request is queued, before the TV answers. onFailure is
        // never called from here.
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private void emit(String event, JSONObject data) {
        try {
            // Builds {method: ms.channel.emit, params: {event, to, data}}. data is left out when
            // it is null, as for the app-list request.
            JSONObject params = new JSONObject().put("event", event).put("to", "host");
            if (data != null) {
                params.put("data", data);
            }
            send(new JSONObject().put("method", "ms.channel.emit").put("params", params));
        } catch (Exception ignored) {
        }
    }

    private void send(JSONObject payload) {
        // WebSocketSendTask receives this manager and the payload, so the write happens off the
        // caller's thread.
        Util.runInBackground(new WebSocketSendTask(this, payload));
    }

    /** The Samsung name of one of the app's key names, found through RemoteKey. */
    static String samsungKey(String key) {
        // Scans RemoteKey for the first entry whose keyName equals key. A matched key without a
        // case, or no match at all (for example "KEY_SOURCE"), returns key unchanged. A null key
        // matches nothing and comes back as null.
        for (RemoteKey remoteKey : RemoteKey.values()) {
            if (remoteKey.keyName.equals(key)) {
                switch (remoteKey) {
                    case POWER: return "KEY_POWER";
                    case DPAD_UP: return "KEY_UP";
                    case DPAD_DOWN: return "KEY_DOWN";
                    case DPAD_LEFT: return "KEY_LEFT";
                    case DPAD_RIGHT: return "KEY_RIGHT";
                    case CHANNEL_UP: return "KEY_CHUP";
                    case CHANNEL_DOWN: return "KEY_CHDOWN";
                    case ENTER: return "KEY_ENTER";
                    case BACK: return "KEY_RETURN";
                    case INFO: return "KEY_INFO";
                    case VOLUME_UP: return "KEY_VOLUP";
                    case VOLUME_DOWN: return "KEY_VOLDOWN";
                    case VOLUME_MUTE: return "KEY_MUTE";
                    case HOME: return "KEY_HOME";
                    default: return key;
                }
            }
        }
        return key;
    }
}
