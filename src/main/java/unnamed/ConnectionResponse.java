/*
 * Carries one opened HttpURLConnection in a final public field, the value HttpFetcher returns to
 * its callers.
 */
package unnamed;

import java.net.HttpURLConnection;

/** An opened HTTP connection, as {@link HttpFetcher} hands it back. */
public class ConnectionResponse {
    public final HttpURLConnection connection;

    public ConnectionResponse(HttpURLConnection connection) {
        this.connection = connection;
    }
}
