package com.connectsdk.service.config;

/**
 * Stand-in for Connect SDK's ServiceDescription (the SDK is not served here): where a TV service
 * was found.
 */
public class ServiceDescription {
    private final int port;

    public ServiceDescription(int port) {
        this.port = port;
    }

    public int getPort() {
        return port;
    }
}
