// Stands in for the Polo pairing library's PoloWireInterface (com.google.polo, AOSP only, not on Maven).
package com.google.polo.wire;

import com.google.polo.pairing.PairingContext;
import com.google.polo.pairing.message.PoloMessage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Sends and reads pairing messages over a pairing connection. Each message is a 4-byte
 * big-endian length and then the message in the wire format's encoding.
 */
public final class PoloWireInterface {
    /**
     * A final class here, whereas in the Polo library PoloWireInterface is an interface with
     * protobuf and JSON adapters behind it.
     */
    public final WireFormat format;
    public final DataInputStream in;
    public final DataOutputStream out;

    public PoloWireInterface(WireFormat format, PairingContext context) {
        this.format = format;
        this.in = new DataInputStream(context.inputStream);
        this.out = new DataOutputStream(context.outputStream);
    }

    public void sendMessage(PoloMessage message) throws IOException {
        byte[] data = format.encode(message);
        out.writeInt(data.length);
        out.write(data);
        out.flush();
    }

    public PoloMessage getNextMessage() throws IOException {
        int length = in.readInt();
        if (length < 0 || length > 65536) {
            throw new IOException("Bad message length " + length);
        }
        byte[] data = new byte[length];
        in.readFully(data);
        return format.decode(data);
    }
}
