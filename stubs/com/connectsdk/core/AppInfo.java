package com.connectsdk.core;

/**
 * Stand-in for Connect SDK's AppInfo (the SDK is not served here): one app installed on the TV.
 */
public class AppInfo {
    private final String id;
    private final String name;

    public AppInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
