/*
 * Handles one HTTP exchange by filling the supplied response; may throw HttpException or
 * IOException.
 */
package unnamed;

import java.io.IOException;

import org.apache.httpcore.HttpException;
import org.apache.httpcore.HttpRequest;
import org.apache.httpcore.HttpResponse;

public interface HttpExchangeHandler {
    void handle(HttpRequest httpRequest, HttpResponse httpResponse) throws HttpException, IOException;
}
