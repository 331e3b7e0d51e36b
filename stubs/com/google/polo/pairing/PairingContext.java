// Stands in for the Polo pairing library's PairingContext (com.google.polo, AOSP only, not on Maven).
package com.google.polo.pairing;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.cert.Certificate;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

/**
 * The TLS connection a pairing runs over: its streams and the two certificates the secret hash
 * is built from.
 */
public class PairingContext {
    public final SSLSocket socket;
    public final Certificate clientCertificate;
    public final Certificate serverCertificate;
    public final InputStream inputStream;
    public final OutputStream outputStream;

    private PairingContext(SSLSocket socket, Certificate client, Certificate server) throws IOException {
        this.socket = socket;
        this.clientCertificate = client;
        this.serverCertificate = server;
        this.inputStream = socket.getInputStream();
        this.outputStream = socket.getOutputStream();
    }

    /** Completes the handshake; both ends must have shown a certificate. */
    public static PairingContext fromSslSocket(SSLSocket socket, boolean isServer) throws IOException {
        socket.startHandshake();
        SSLSession session = socket.getSession();
        Certificate local = session.getLocalCertificates()[0];
        Certificate peer = session.getPeerCertificates()[0];
        return isServer ? new PairingContext(socket, peer, local) : new PairingContext(socket, local, peer);
    }

    public Certificate getServerCertificate() {
        return serverCertificate;
    }
}
