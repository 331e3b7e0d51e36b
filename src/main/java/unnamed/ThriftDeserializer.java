/*
 * Fills an existing Thrift struct in place by decoding a byte array with a protocol from the
 * supplied factory.
 */
package unnamed;

import java.io.ByteArrayInputStream;

import org.apache.thrift.TException;
import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.transport.TIOStreamTransport;

public class ThriftDeserializer {

    public final TProtocolFactory protocolFactory;

    public ThriftDeserializer(TProtocolFactory factory) {
        this.protocolFactory = factory;
    }

    public void deserialize(TBase thriftStruct, byte[] thriftData) throws TException {
        // The protocol reads from an in-memory stream, so malformed or short data surfaces as a
        // TException.
        thriftStruct.read(this.protocolFactory.getProtocol(
                new TIOStreamTransport(new ByteArrayInputStream(thriftData))
        ));
    }
}
