/*
 * Callback contract taking an HTTP context together with a request and its response.
 * Implementations may throw HttpException or IOException.
 */
package unnamed;

import java.io.IOException;

import org.apache.httpcore.HttpException;
import org.apache.httpcore.HttpRequest;
import org.apache.httpcore.HttpResponse;
import org.apache.httpcore.protocol.HttpContext;

public interface HttpRequestProcessor {


  void process(
          HttpContext context, HttpRequest httpRequest, HttpResponse httpResponse)
          throws HttpException, IOException;

}
