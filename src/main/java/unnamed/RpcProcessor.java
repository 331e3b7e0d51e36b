package unnamed;

import com.amazon.whisperplay.thrift.TException;

public interface RpcProcessor {
    /**
     * Handles one call, reading from the request protocol and writing to the response protocol. It
     * may throw TException.
     */
    boolean process(ThriftProtocol request, ThriftProtocol response) throws TException;
}
