/*
 * Imitates three ECP routes on loopback and records what they were asked. Every other route gets
 * 404, including /query/device-info and /query/active-app, which a real Roku answers.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Roku TV's External Control Protocol (there is no Roku here): plain HTTP on 127.0.0.1.
 * {@code POST /keypress/<key>} is recorded in {@link #keys}, {@code POST /launch/<appId>} in {@link #launches} (404 for
 * an id not in {@link #apps}), and {@code GET /query/apps} answers {@code <apps><app id="..">Name</app>..</apps>} from
 * {@link #apps}. Tests start it with {@code RokuStandIn.start(0)}; alone:
 * {@code java -cp target/classes standin.RokuStandIn PORT}.
 */
public final class RokuStandIn {
    public final List<String> keys = Collections.synchronizedList(new ArrayList<>());
    public final List<String> launches = Collections.synchronizedList(new ArrayList<>());
    /** App id to name. */
    public final Map<String, String> apps = new LinkedHashMap<>();
    private final HttpServer server;

    private RokuStandIn(HttpServer server) {
        this.server = server;
        apps.put("12", "Netflix");
        apps.put("837", "YouTube");
        apps.put("2285", "Hulu & More");
    }

    public static RokuStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        RokuStandIn roku = new RokuStandIn(server);
        server.createContext("/", roku::handle);
        server.start();
        return roku;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        exchange.getRequestBody().readAllBytes();
        int status = 200;
        String body = "";
        if ("POST".equals(method) && path.startsWith("/keypress/")) {
            keys.add(path.substring("/keypress/".length()));
        } else if ("POST".equals(method) && path.startsWith("/launch/")) {
            String id = path.substring("/launch/".length());
            launches.add(id);
            status = apps.containsKey(id) ? 200 : 404;
        } else if ("GET".equals(method) && path.equals("/query/apps")) {
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<apps>\n");
            for (Map.Entry<String, String> app : apps.entrySet()) {
                xml.append("  <app id=\"").append(app.getKey()).append("\" type=\"appl\" version=\"1.0\">")
                        .append(app.getValue().replace("&", "&amp;")).append("</app>\n");
            }
            body = xml.append("</apps>\n").toString();
        } else {
            status = 404;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        RokuStandIn roku = start(Integer.parseInt(args[0]));
        System.out.println("Stand-in Roku on 127.0.0.1:" + roku.getPort());
    }
}
