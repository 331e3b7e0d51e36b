package unnamed;

import java.io.IOException;

import org.apache.httpcore.HttpConnection;
import org.apache.httpcore.HttpException;
import org.apache.httpcore.HttpRequest;
import org.apache.httpcore.HttpResponse;

/**
 * 网络链接通道
 */
public interface HttpConnectionChannel extends HttpConnection {

    /** 发送 HTTP 请求行 */
    void sendRequestHeader(HttpRequest request)
            throws HttpException, IOException;

    /**
     * 发送附加的 HTTP 请求行
     */
    void sendRequestEntity(HttpRequest request)
            throws HttpException, IOException;

    /** 接收 HTTP 消息头 */
    HttpResponse receiveResponseHeader() throws HttpException, IOException;

    /**
     * 发送 HTTP 消息头
     */
    void sendResponseHeader(HttpResponse response)
            throws HttpException, IOException;

    /** 输出下一个response之前完成任何未完成的动作 */
    void flush() throws IOException;

}
