package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * Stand-in for Connect SDK's Launcher capability (the SDK is not served here): lists the TV's apps
 * and starts one.
 */
public interface Launcher {
    /** Gets a List of {@link com.connectsdk.core.AppInfo}. */
    interface AppListListener extends ResponseListener<Object> {
    }

    void getAppList(AppListListener listener);

    /**
     * This gets a LaunchSession as an Object, whereas the SDK takes an AppLaunchListener.
     */
    void launchApp(String appId, ResponseListener<Object> listener);
}
