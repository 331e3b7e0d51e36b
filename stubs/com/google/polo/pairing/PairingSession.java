// Stands in for the Polo pairing library's PairingSession (com.google.polo, AOSP only, not on Maven).
package com.google.polo.pairing;

import com.google.polo.encoding.SecretEncoder;
import com.google.polo.pairing.message.EncodingOption;
import com.google.polo.pairing.message.PoloMessage;
import com.google.polo.wire.PoloWireInterface;

import java.io.IOException;

/**
 * State shared by a pairing session: the wire, the encoding agreed on, and the code the user
 * entered. {@link #teardown()} closes the connection, which ends the exchange.
 */
public abstract class PairingSession {
    public final PoloWireInterface wire;
    public final PairingContext context;
    public EncodingOption encoding;
    public byte[] secret;

    protected PairingSession(PoloWireInterface wire, PairingContext context) {
        this.wire = wire;
        this.context = context;
    }

    /** The decoder for the agreed encoding, or null before one is agreed. */
    public SecretEncoder getEncoder() {
        return encoding == null ? null : new SecretEncoder();
    }

    public void setSecret(byte[] secret) {
        this.secret = secret;
    }

    public void teardown() {
        secret = null;
        try {
            context.socket.close();
        } catch (IOException ignored) {
        }
    }

    /** Reads the next message; a refusal or an unexpected type ends the exchange. */
    protected PoloMessage receive(int type) throws IOException {
        PoloMessage message = wire.getNextMessage();
        if (message.status != PoloMessage.STATUS_OK) {
            throw new IOException("Peer refused with status " + message.status);
        }
        if (message.type != type) {
            throw new IOException("Expected message " + type + ", got " + message.type);
        }
        return message;
    }
}
