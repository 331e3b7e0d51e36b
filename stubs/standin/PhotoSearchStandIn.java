/*
 * Answers searches by case-insensitive substring matching over five fixed tag lines, and serves
 * each hit as a flat 64x64 PNG. For example, "red" returns ids 1 and 2, while "sea sky" returns
 * nothing, since no single tag line holds both words.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * Stand-in for an online photo-search service (the app's service is not named in the code). It
 * listens on 127.0.0.1 and answers from a small set of plain generated images, each a solid colour
 * with a few tags:
 * <pre>
 * GET /search?q=QUERY   {"hits":[{"id":N,"tags":"…","url":"http://127.0.0.1:PORT/img/N.png"},…]}, the
 *                       images whose tags contain every word of the query
 * GET /img/N.png        the image, a 64x64 PNG of its colour
 * </pre>
 * The app finds it through the system property {@code photos.api} = {@code http://127.0.0.1:PORT/search}.
 * Start it from a test with {@code new PhotoSearchStandIn().start(0)}, or as a program:
 * {@code java -cp target/classes standin.PhotoSearchStandIn PORT}.
 */
public class PhotoSearchStandIn {
    /** The images: their tags and their colours (RGB). */
    static final String[] TAGS = {"red apple fruit", "red sports car", "blue sea beach", "green forest trees", "yellow sun sky"};
    static final int[] COLOURS = {0xE53935, 0xB71C1C, 0x1E88E5, 0x2E7D32, 0xFDD835};

    private HttpServer server;

    public PhotoSearchStandIn start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The address the app's {@code photos.api} setting takes. */
    public String searchUrl() {
        return "http://127.0.0.1:" + getPort() + "/search";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/search")) {
            String query = query(exchange, "q");
            StringBuilder json = new StringBuilder("{\"hits\":[");
            for (int i = 0; i < TAGS.length; i++) {
                if (!matches(TAGS[i], query)) continue;
                if (json.charAt(json.length() - 1) == '}') json.append(',');
                json.append("{\"id\":").append(i + 1).append(",\"tags\":\"").append(TAGS[i])
                        .append("\",\"url\":\"http://127.0.0.1:").append(getPort()).append("/img/").append(i + 1).append(".png\"}");
            }
            send(exchange, 200, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.matches("/img/\\d+\\.png") && Integer.parseInt(path.replaceAll("\\D", "")) - 1 < TAGS.length) {
            send(exchange, 200, "image/png", png(COLOURS[Integer.parseInt(path.replaceAll("\\D", "")) - 1], 64));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Whether the text holds every word of the query (ignoring case); an empty query matches nothing. */
    static boolean matches(String text, String query) {
        if (query == null || query.trim().isEmpty()) return false;
        for (String word : query.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!text.toLowerCase(Locale.ROOT).contains(word)) return false;
        }
        return true;
    }

    /** The value of a query parameter, decoded; null when absent. */
    static String query(HttpExchange exchange, String name) {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return null;
        for (String pair : raw.split("&")) {
            if (pair.startsWith(name + "=")) return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A square PNG of one colour. */
    static byte[] png(int rgb, int size) throws IOException {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        PhotoSearchStandIn standIn = new PhotoSearchStandIn().start(Integer.parseInt(args[0]));
        System.out.println("photo search on " + standIn.searchUrl());
    }
}
