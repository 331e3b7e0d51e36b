package unnamed;

import java.io.IOException;

import org.apache.httpcore.HttpException;

public interface HttpRequestProcessor {


  void process(
          HttpContext context, HttpRequest httpRequest, HttpResponse httpResponse)
          throws HttpException, IOException;

}
