/*
 * Drives a Sony Bravia TV through one shared instance. connect records the host and probes it with
 * a power-status call. Every request, including that probe, goes to /sony/<service> on that host
 * through the private post helper. Keys, list loading and launches run on a background thread and
 * report through callbacks, and the source list is swapped into sources with one assignment. The
 * port and pre-shared key are read from system properties on every request, and connect must have
 * set the host before the other calls can reach the TV.
 */
package unnamed;

import android.content.Context;

import com.connectsdk.core.Util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The Sony Bravia remote over plain HTTP: IRCC key codes, the TV's inputs and apps, and launching
 * one. The TV lets in a client that sends its pre-shared key (set on the TV) in X-Auth-PSK.
 */
public final class SonyConnectionManager {
    /**
     * An eagerly built singleton: every caller of getInstance shares its host, connection flag and
     * source list.
     */
    private static final SonyConnectionManager INSTANCE = new SonyConnectionManager();
    /** System property with the TV's HTTP port; Sony TVs use 80. */
    public static final String PORT_PROPERTY = "sony.port";
    /** System property with the pre-shared key set on the TV. */
    public static final String PSK_PROPERTY = "sony.psk";

    /** Hears the result of a key or launch; a caller overrides what it needs. */
    public interface Callback {
        default void onResult(boolean ok) {
        }
    }

    /** The remote screen's view of the connection. */
    public interface Listener {
        void onConnectionChanged(boolean connected);

        void onConnectFailed(boolean auto);

        void onReset();
    }

    /** The channel tab's view of the input and app list; the list is in {@link #sources}. */
    public interface StateListener {
        void onConnectionResult(boolean result);

        void onStatusResult(boolean result);

        void onReset();
    }

    /** Marks a holder of the channel tab's session. */
    public interface SessionListener {
    }

    /**
     * connect writes these fields on the thread that calls it, and other threads read them, so
     * they are volatile.
     */
    public volatile boolean connected;
    public volatile String host;
    public volatile Listener listener;
    /** Connect retries since the last connect that got in. */
    public int retries;
    /** The TV's inputs and apps from the last list request. */
    public volatile List<SourceEntry> sources = new ArrayList<>();

    public static SonyConnectionManager getInstance() {
        return INSTANCE;
    }

    /** Checks that the TV at host lets this remote in; the listener hears the result. Blocks. */
    public void connect(Context context, String host) {
        this.host = host;
        // The power-status call serves as both a reachability check and a key check: any 200 reply
        // counts as connected, while a refusal or an unreachable host does not.
        connected = post("system", "{\"method\":\"getPowerStatus\",\"id\":1,\"params\":[],\"version\":\"1.0\"}", null) != null;
        if (connected) {
            retries = 0;
        }
        // The volatile listener is read once, so it cannot change between the null check and the
        // call.
        Listener l = listener;
        if (l != null) {
            if (connected) {
                l.onConnectionChanged(true);
            } else {
                l.onConnectFailed(true);
            }
        }
    }

    /** Sends one IRCC code (base64) in the background. */
    public void sendKey(Context context, String ircc, Callback callback) {
        // The code is placed into the envelope as it is, so it is expected to be the base64 IRCC
        // string.
        String body = "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>"
                + "<u:X_SendIRCC xmlns:u=\"urn:schemas-sony-com:service:IRCC:1\"><IRCCCode>" + ircc
                + "</IRCCCode></u:X_SendIRCC></s:Body></s:Envelope>";
        Util.runInBackground(() -> {
            // Passing a SOAPACTION also makes post send the XML content type; ok is true only for
            // an HTTP 200 reply.
            boolean ok = post("IRCC", body, "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"") != null;
            if (callback != null) {
                callback.onResult(ok);
            }
        });
    }

    /** Loads the TV's inputs and apps into {@link #sources} in the background; the listener hears whether it worked. */
    public void requestApps(Context context, StateListener stateListener) {
        Util.runInBackground(() -> {
            // Inputs are added first and then apps, each in the order the TV lists them.
            List<SourceEntry> found = new ArrayList<>();
            try {
                // Sony replies wrap the list in result[0]. A null reply from post, or any missing
                // field, throws and lands in the catch.
                JSONArray inputs = new JSONObject(post("avContent",
                        "{\"method\":\"getSourceList\",\"id\":1,\"params\":[{\"scheme\":\"extInput\"}],\"version\":\"1.0\"}", null))
                        .getJSONArray("result").getJSONArray(0);
                for (int i = 0; i < inputs.length(); i++) {
                    // optString gives an empty title when the TV leaves one out, but a missing
                    // source id fails the whole load through getString.
                    found.add(new SourceEntry(inputs.getJSONObject(i).getString("source"), inputs.getJSONObject(i).optString("title")));
                }
                JSONArray apps = new JSONObject(post("appControl",
                        "{\"method\":\"getApplicationList\",\"id\":1,\"params\":[],\"version\":\"1.0\"}", null))
                        .getJSONArray("result").getJSONArray(0);
                for (int i = 0; i < apps.length(); i++) {
                    found.add(new SourceEntry(apps.getJSONObject(i).getString("uri"), apps.getJSONObject(i).optString("title")));
                }
                // sources is replaced only after both lists load, so a failure keeps the previous
                // list.
                sources = found;
            } catch (Exception e) {
                // null marks the failure for the result reported below.
                found = null;
            }
            if (stateListener != null) {
                stateListener.onConnectionResult(found != null);
            }
        });
    }

    /** Switches the TV to an input (extInput:...) or starts an app, in the background. */
    public void launch(Context context, String sourceId, Callback callback) {
        Util.runInBackground(() -> {
            // quote escapes the id and wraps it in quotes, so it can be placed directly as a JSON
            // string value.
            String uri = JSONObject.quote(sourceId);
            // Ids that begin with extInput: are inputs and go to setPlayContent; every other id
            // goes to setActiveApp.
            String reply = sourceId.startsWith("extInput:")
                    ? post("avContent", "{\"method\":\"setPlayContent\",\"id\":1,\"params\":[{\"uri\":" + uri + "}],\"version\":\"1.0\"}", null)
                    : post("appControl", "{\"method\":\"setActiveApp\",\"id\":1,\"params\":[{\"uri\":" + uri + "}],\"version\":\"1.0\"}", null);
            if (callback != null) {
                callback.onResult(reply != null);
            }
        });
    }

    /** POSTs to /sony/service with the pre-shared key; the reply body, or null when the TV refused or is not there. */
    private String post(String service, String body, String soapAction) {
        try {
            // The URL is rebuilt on every call from the current host and the port property, which
            // defaults to 80.
            HttpURLConnection http = (HttpURLConnection) new URL("http://" + host + ":"
                    + System.getProperty(PORT_PROPERTY, "80") + "/sony/" + service).openConnection();
            // connect runs this on its caller's thread, so each of these two timeouts can block
            // that thread for up to 5 s.
            http.setConnectTimeout(5000);
            http.setReadTimeout(5000);
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("X-Auth-PSK", System.getProperty(PSK_PROPERTY, "0000"));
            // SOAP requests, which are the IRCC keys, carry XML; all others carry JSON.
            http.setRequestProperty("Content-Type", soapAction != null ? "text/xml; charset=UTF-8" : "application/json");
            if (soapAction != null) {
                http.setRequestProperty("SOAPACTION", soapAction);
            }
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200 is reported as null, the same way a network failure is.
            if (http.getResponseCode() != 200) {
                return null;
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = http.getInputStream()) {
                in.transferTo(reply);
            }
            return reply.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
