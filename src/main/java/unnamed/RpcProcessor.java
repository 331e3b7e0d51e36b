/*
 * Handles one Thrift call, reading the request protocol and writing the response protocol.
 */
package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

public interface RpcProcessor {
    boolean process(TProtocol request, TProtocol response) throws TException;
}
