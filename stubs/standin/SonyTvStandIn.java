// Stands in for a Sony Bravia TV's HTTP control API (port 80 on a real TV), on loopback.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A plain Sony Bravia on 127.0.0.1. Every request must carry the TV's pre-shared key in X-Auth-PSK
 * (else 403). It answers /sony/system getPowerStatus, records each IRCC code POSTed to /sony/IRCC,
 * lists {@link #inputs} (/sony/avContent getSourceList) and {@link #apps} (/sony/appControl
 * getApplicationList), and records launches (setPlayContent, setActiveApp).
 * Run it alone with {@code java standin.SonyTvStandIn <port> <psk>}.
 */
public final class SonyTvStandIn {
    private static final Pattern IRCC = Pattern.compile("<IRCCCode>([^<]*)</IRCCCode>");

    public final String psk;
    /** Inputs and apps, uri to title. */
    public final Map<String, String> inputs = new LinkedHashMap<>();
    public final Map<String, String> apps = new LinkedHashMap<>();
    public final List<String> connects = Collections.synchronizedList(new ArrayList<>());
    public final List<String> keys = Collections.synchronizedList(new ArrayList<>());
    public final List<String> launches = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    private SonyTvStandIn(int port, String psk) throws IOException {
        this.psk = psk;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/sony/", this::handle);
        server.start();
    }

    /** Starts on the port, or a free one when it is 0. */
    public static SonyTvStandIn start(int port, String psk) throws IOException {
        return new SonyTvStandIn(port, psk);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String service = exchange.getRequestURI().getPath().substring("/sony/".length());
        if (!psk.equals(exchange.getRequestHeaders().getFirst("X-Auth-PSK"))) {
            reply(exchange, 403, "");
            return;
        }
        if (service.equals("IRCC")) {
            Matcher code = IRCC.matcher(body);
            if (!"\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"".equals(exchange.getRequestHeaders().getFirst("SOAPACTION"))
                    || !code.find()) {
                reply(exchange, 500, "");
                return;
            }
            keys.add(code.group(1));
            reply(exchange, 200, "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
                    + "<u:X_SendIRCCResponse xmlns:u=\"urn:schemas-sony-com:service:IRCC:1\"/></s:Body></s:Envelope>");
            return;
        }
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        String method = request.get("method").getAsString();
        JsonArray result = new JsonArray();
        if (method.equals("getPowerStatus")) {
            connects.add(service);
            JsonObject status = new JsonObject();
            // Always reports active, where a real Bravia reports standby while its screen is off.
            status.addProperty("status", "active");
            result.add(status);
        } else if (method.equals("getSourceList")) {
            // The params of the request are ignored, including the scheme a real Bravia filters
            // its source list by, so every input is always listed.
            result.add(list(inputs, "source"));
        } else if (method.equals("getApplicationList")) {
            result.add(list(apps, "uri"));
        } else if (method.equals("setPlayContent") || method.equals("setActiveApp")) {
            launches.add(request.getAsJsonArray("params").get(0).getAsJsonObject().get("uri").getAsString());
        } else {
            reply(exchange, 404, "");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        answer.add("id", request.get("id"));
        reply(exchange, 200, answer.toString());
    }

    private static JsonArray list(Map<String, String> items, String idKey) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> item : items.entrySet()) {
            JsonObject entry = new JsonObject();
            entry.addProperty(idKey, item.getKey());
            entry.addProperty("title", item.getValue());
            list.add(entry);
        }
        return list;
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        SonyTvStandIn tv = start(Integer.parseInt(args[0]), args[1]);
        tv.inputs.put("extInput:hdmi?port=1", "HDMI 1");
        tv.apps.put("com.sony.dtv.youtube", "YouTube");
        System.out.println("Sony stand-in on 127.0.0.1:" + tv.getPort());
    }
}
