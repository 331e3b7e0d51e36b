package com.connectsdk.service;

/**
 * Stand-in for Connect SDK's WebOSTVService (the SDK is not served here): the service of a TV that
 * reports itself as "webOS TV" (LG), which the LG cast code looks up by that name.
 */
public class WebOSTVService extends DeviceService {
    public static final String ID = "webOS TV";

    public WebOSTVService(String host, int port) {
        super(host, port, ID);
    }
}
