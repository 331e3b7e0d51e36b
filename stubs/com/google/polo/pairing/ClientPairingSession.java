// Stands in for the Polo pairing library's ClientPairingSession (com.google.polo, AOSP only, not on Maven).
package com.google.polo.pairing;

import com.google.polo.pairing.message.EncodingOption;
import com.google.polo.pairing.message.PoloMessage;
import com.google.polo.wire.PoloWireInterface;

import java.util.Arrays;

/**
 * The phone's side of a pairing: request, options, configuration, then the code the TV shows is
 * typed on the phone (input role) and its hash sent back for the TV to check. The wire given
 * already carries the format, so {@code protobuf} needs no more handling here.
 */
public class ClientPairingSession extends PairingSession {
    public final String serviceName;
    public final String clientName;
    public final PoloMessage options = new PoloMessage(PoloMessage.OPTIONS);

    public ClientPairingSession(PoloWireInterface wire, PairingContext context, String serviceName,
                                String clientName, boolean protobuf) {
        super(wire, context);
        this.serviceName = serviceName;
        this.clientName = clientName;
    }

    public void addInputEncoding(EncodingOption option) {
        options.inputEncodings.add(option);
    }

    public void addOutputEncoding(EncodingOption option) {
        options.outputEncodings.add(option);
    }

    /** Runs the exchange; true once the TV has accepted the code. */
    public boolean doPair(PairingListener listener) {
        listener.onSessionCreated(this);
        try {
            PoloMessage request = new PoloMessage(PoloMessage.PAIRING_REQUEST);
            request.serviceName = serviceName;
            request.clientName = clientName;
            wire.sendMessage(request);
            receive(PoloMessage.PAIRING_REQUEST_ACK);

            wire.sendMessage(options);
            PoloMessage tvOptions = receive(PoloMessage.OPTIONS);
            // The TV shows the code, so one of our input encodings must be one of its outputs
            for (EncodingOption option : options.inputEncodings) {
                if (tvOptions.outputEncodings.contains(option)) {
                    encoding = option;
                    break;
                }
            }
            if (encoding == null) {
                listener.onLogMessage(PairingListener.LogLevel.LOG_ERROR, "No common encoding");
                return false;
            }
            PoloMessage configuration = new PoloMessage(PoloMessage.CONFIGURATION);
            configuration.encoding = encoding;
            wire.sendMessage(configuration);
            receive(PoloMessage.CONFIGURATION_ACK);

            listener.onPerformInputDeviceRole(this);
            byte[] code = secret;
            if (code == null) {
                return false;
            }
            // The first byte of the code checks it; the rest is the TV's nonce
            PoloMessage answer = new PoloMessage(PoloMessage.SECRET);
            answer.secret = PoloUtil.computeAlpha(context.clientCertificate, context.serverCertificate,
                    Arrays.copyOfRange(code, 1, code.length));
            wire.sendMessage(answer);
            receive(PoloMessage.SECRET_ACK);
            return true;
        } catch (Exception e) {
            listener.onLogMessage(PairingListener.LogLevel.LOG_ERROR, String.valueOf(e));
            return false;
        } finally {
            listener.onSessionEnded(this);
        }
    }
}
