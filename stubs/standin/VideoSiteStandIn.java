package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the video site the video search reads (YouTube's web pages). It listens on
 * 127.0.0.1 and answers from a small catalogue file, one video a line: {@code id TAB title TAB
 * length TAB uploader TAB views} (default {@code stubs/standin/videosite.tsv}).
 * <pre>
 * GET /results?search_query=Q   the search answer as the site gives it with pbj=1: a JSON array whose
 *                               element 1 holds response.contents…itemSectionRenderer.contents[] of
 *                               videoRenderer entries, for the videos whose title holds every word of Q
 * GET /watch?v=ID               the watch page; its ytInitialPlayerResponse lists one stream under
 *                               streamingData.formats with a url on this server
 * GET /stream/ID.mp4            the stream's bytes (video/mp4)
 * GET /vi/ID/NAME.jpg           a thumbnail (a plain PNG)
 * </pre>
 * The app finds it through the system property {@code videosite.url} = {@code http://127.0.0.1:PORT}.
 * Start it from a test with {@code new VideoSiteStandIn().start(0)}, or as a program:
 * {@code java -cp target/classes standin.VideoSiteStandIn PORT [catalogue]}.
 */
public class VideoSiteStandIn {
    /** The catalogue, one String[] {id, title, length, uploader, views} a video. */
    public final List<String[]> videos = new ArrayList<>();
    private HttpServer server;

    public VideoSiteStandIn() throws IOException {
        this("stubs/standin/videosite.tsv");
    }

    public VideoSiteStandIn(String catalogue) throws IOException {
        for (String line : Files.readAllLines(Paths.get(catalogue), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) videos.add(line.split("\t"));
        }
    }

    public VideoSiteStandIn start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    /** The address the app's {@code videosite.url} setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The bytes served for a video's stream. */
    public static byte[] stream(String id) {
        // The stream is a short text head followed by filler bytes, 64 KiB in all, so it is not a
        // playable video, unlike the site's real MP4 streams.
        byte[] head = ("\0\0\0\30ftypmp42 stand-in stream of " + id + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] body = new byte[64 * 1024];
        for (int i = 0; i < body.length; i++) body[i] = i < head.length ? head[i] : (byte) i;
        return body;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String[] video = null;
        for (String[] v : videos) {
            if (v[0].equals(PhotoSearchStandIn.query(exchange, "v")) || path.startsWith("/stream/" + v[0] + ".")
                    || path.startsWith("/vi/" + v[0] + "/")) video = v;
        }
        if (path.equals("/results")) {
            PhotoSearchStandIn.send(exchange, 200, "application/json", utf8(results(PhotoSearchStandIn.query(exchange, "search_query"))));
        } else if (path.equals("/watch") && video != null) {
            // The format's url points back at this server, whereas the real site's stream urls
            // point at separate video servers.
            String player = "{\"videoDetails\":{\"videoId\":\"" + video[0] + "\",\"title\":\"" + video[1]
                    + "\"},\"streamingData\":{\"formats\":[{\"itag\":18,\"url\":\"" + baseUrl() + "/stream/" + video[0]
                    + ".mp4\",\"mimeType\":\"video/mp4\",\"quality\":\"medium\",\"qualityLabel\":\"360p\"}]}}";
            String page = "<html><head><title>" + video[1] + "</title></head><body><script>var ytInitialPlayerResponse = "
                    + player + ";</script></body></html>";
            PhotoSearchStandIn.send(exchange, 200, "text/html", utf8(page));
        } else if (path.startsWith("/stream/") && video != null) {
            // Always 200 with the whole body, whatever Range header the client sends, while the
            // site's stream servers honour Range with 206 partial answers.
            PhotoSearchStandIn.send(exchange, 200, "video/mp4", stream(video[0]));
        } else if (path.startsWith("/vi/") && video != null) {
            // The thumbnail is a PNG served under a .jpg name, while the real site's thumbnails
            // are JPEG images.
            PhotoSearchStandIn.send(exchange, 200, "image/png", PhotoSearchStandIn.png(0x607D8B, 32));
        } else {
            PhotoSearchStandIn.send(exchange, 404, "text/plain", utf8("not found"));
        }
    }

    /** The search answer for the query: the matching videos as videoRenderer entries. */
    private String results(String query) {
        StringBuilder items = new StringBuilder();
        for (String[] v : videos) {
            if (!PhotoSearchStandIn.matches(v[1], query)) continue;
            if (items.length() > 0) items.append(',');
            items.append("{\"videoRenderer\":{\"videoId\":\"").append(v[0])
                    .append("\",\"title\":{\"runs\":[{\"text\":\"").append(v[1])
                    .append("\"}]},\"longBylineText\":{\"runs\":[{\"text\":\"").append(v[3])
                    .append("\"}]},\"lengthText\":{\"simpleText\":\"").append(v[2])
                    .append("\"},\"viewCountText\":{\"simpleText\":\"").append(v[4]).append(" views\"}}}");
        }
        return "[{\"page\":\"search\"},{\"response\":{\"contents\":{\"twoColumnSearchResultsRenderer\":{\"primaryContents\":"
                + "{\"sectionListRenderer\":{\"contents\":[{\"itemSectionRenderer\":{\"contents\":[" + items + "]}}]}}}}}}]";
    }

    private static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        VideoSiteStandIn standIn = (args.length > 1 ? new VideoSiteStandIn(args[1]) : new VideoSiteStandIn()).start(Integer.parseInt(args[0]));
        System.out.println("video site on " + standIn.baseUrl());
    }
}
