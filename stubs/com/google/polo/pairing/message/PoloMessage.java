// Stands in for the Polo pairing library's messages (com.google.polo, AOSP only, not on Maven).
package com.google.polo.pairing.message;

import java.util.ArrayList;
import java.util.List;

/**
 * One message of the pairing exchange. Each type uses only some of the fields: a request carries
 * the service and client names, options the encodings each side offers, a configuration the one
 * chosen, a secret and its ack the secret hash.
 */
public class PoloMessage {
    /**
     * Message types are int constants here, whereas the Polo library gives each message type its
     * own class.
     */
    public static final int PAIRING_REQUEST = 10;
    public static final int PAIRING_REQUEST_ACK = 11;
    public static final int OPTIONS = 20;
    public static final int CONFIGURATION = 30;
    public static final int CONFIGURATION_ACK = 31;
    public static final int SECRET = 40;
    public static final int SECRET_ACK = 41;

    public static final int STATUS_OK = 200;
    public static final int STATUS_ERROR = 400;
    public static final int STATUS_BAD_SECRET = 402;

    public int type;
    public int status = STATUS_OK;
    public String serviceName;
    public String clientName;
    public final List<EncodingOption> inputEncodings = new ArrayList<>();
    public final List<EncodingOption> outputEncodings = new ArrayList<>();
    public EncodingOption encoding;
    public byte[] secret;

    public PoloMessage(int type) {
        this.type = type;
    }
}
