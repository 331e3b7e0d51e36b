// Stands in for the Polo pairing library's SSLSocketFactoryWrapper (com.google.polo, AOSP only, not on Maven).
package com.google.polo.ssl;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

/**
 * Opens pairing connections through the socket factory it wraps.
 */
public class SSLSocketFactoryWrapper {
    public final SSLSocketFactory factory;

    public SSLSocketFactoryWrapper(SSLSocketFactory factory) {
        this.factory = factory;
    }

    public Socket createSocket(String host, int port) throws IOException {
        return factory.createSocket(host, port);
    }
}
