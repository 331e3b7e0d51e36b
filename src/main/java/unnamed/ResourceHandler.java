/*
 * Answers each request with one asset file. The request path is cut at its query, completed with
 * index.html when it ends in a slash, and appended to the folder to form the asset name. The whole
 * file is read into memory before anything is set on the response, so a failure partway through
 * still gives only a 404 with no body. The content type comes from the file name alone.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

import org.apache.httpcore.HttpRequest;
import org.apache.httpcore.HttpResponse;
import org.apache.httpcore.HttpStatus;
import org.apache.httpcore.entity.ByteArrayEntity;
import org.apache.httpcore.entity.ContentType;
import org.apache.httpcore.protocol.HttpContext;
import org.apache.httpcore.protocol.HttpRequestHandler;

/** Serves the files of one assets folder over HTTP ("/" is its index.html); a file not there answers 404. */
public class ResourceHandler implements HttpRequestHandler {
    public final AssetManager assets;
    public final String folder;

    public ResourceHandler(AssetManager assets, String folder) {
        this.assets = assets;
        this.folder = folder;
    }

    @Override
    public void handle(HttpRequest request, HttpResponse response, HttpContext context) throws IOException {
        // The URI is used as the asset path, so "/css/a.css?v=2" opens folder + "/css/a.css".
        String path = request.getRequestLine().getUri();
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        // Example: "/docs/" becomes "/docs/index.html", and "/" becomes "/index.html".
        if (path.endsWith("/")) {
            path += "index.html";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = assets.open(folder + path)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the asset, which ends the loop; each pass copies at
            // most 8192 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        } catch (IOException notThere) {
            response.setStatusCode(HttpStatus.SC_NOT_FOUND);
            return;
        }
        // A name with no known extension gives null, so the bytes go out as
        // application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(path);
        response.setEntity(new ByteArrayEntity(bytes.toByteArray(),
                ContentType.create(type != null ? type : "application/octet-stream")));
    }
}
