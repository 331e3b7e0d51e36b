package unnamed;

import java.io.ByteArrayInputStream;

import org.apache.thrift.TException;

public class ThriftDeserializer {

    public final ThriftProtocolFactory protocolFactory;

    public ThriftDeserializer(ThriftProtocolFactory factory) {
        this.protocolFactory = factory;
    }

    public void deserialize(ThriftStruct thriftStruct, byte[] thriftData) throws TException {
        // Reads the whole array through an in-memory transport and fills the given struct in
        // place. Malformed data surfaces as TException.
        thriftStruct.read(this.protocolFactory.getProtocol(
                new MemoryTransport(new ByteArrayInputStream(thriftData))
        ));
    }
}
