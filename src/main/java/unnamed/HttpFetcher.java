/*
 * Sends a GET to the given URL and wraps the connected HttpURLConnection in a ConnectionResponse;
 * URL or network errors throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpFetcher {
  public ConnectionResponse fetch(String uri) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
    connection.setRequestMethod("GET");
    connection.connect();
    return new ConnectionResponse(connection);
  }
}
