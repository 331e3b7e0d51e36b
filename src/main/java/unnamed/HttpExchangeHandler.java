package unnamed;

import java.io.IOException;

import org.apache.httpcore.HttpException;

/**
 * Handles one request and response pair. It may throw HttpException or IOException.
 */
public interface HttpExchangeHandler {
    void handle(RequestMessage httpRequest, ResponseMessage httpResponse) throws HttpException, IOException;
}
