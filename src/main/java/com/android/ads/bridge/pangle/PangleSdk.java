/*
 * Starts the PAG SDK with the app ID and icon from AdConfig, and uses a static flag to keep a
 * second start from beginning while one is still pending. initPangleSdk sets the flag before
 * calling PAGSdk.init. The success callback, the fail callback and the catch block each clear it,
 * so a later call can try again after a failure. resetInitializeSDK clears the flag from outside.
 */
package com.android.ads.bridge.pangle;

import android.content.Context;

import unnamed.ComponentActivity;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import unnamed.AdConfig;
import unnamed.AdConfigLoader;

public class PangleSdk {

    /**
     * Volatile so that a value cleared inside an SDK callback on another thread is seen by the
     * next caller.
     */
    private static volatile boolean mPangleInitializing = false;


    public static void initPangleSdk(final Context context) {

        try {
            // Does nothing when a start is pending, the context is null, the SDK already reports
            // success, or the app ID fails AdConfigLoader's check; none of these cases produces a
            // message.
            if (!mPangleInitializing && context != null && !PAGSdk.isInitSuccess() && AdConfigLoader.isValidUnitId(AdConfig.pangleAppId)) {
                // Set before init so a call that arrives while the callback is still outstanding
                // returns at the check above.
                mPangleInitializing = true;

                PAGSdk.init(context, new PAGConfig
                        .Builder()
                        .appId(AdConfig.pangleAppId)
                        .appIcon(AdConfig.appIcon)
                        .setChildDirected(0)
                        .debugLog(false)
                        .supportMultiProcess(false)
                        .build(), new PAGSdk.PAGInitCallback() {
                    @Override
                    public void success() {
                        mPangleInitializing = false;
                        if (AdConfig.adLog) {
                            ComponentActivity.Api19Impl.b1("PangleSDKVersion: " + PAGSdk.getSDKVersion());
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        mPangleInitializing = false;
                        if (AdConfig.adLog) {
                            ComponentActivity.Api19Impl.c1("Init Pangle failed: code: " + code + ", message: " + msg);
                        }
                    }
                });
            }
        } catch (Throwable e) {
            // Clearing the flag here lets a later call retry when init throws before any callback
            // runs.
            mPangleInitializing = false;
            if (AdConfig.adLog) {
                ComponentActivity.Api19Impl.c1("Init Pangle failed: "+e.getMessage());
            }
        }
    }

    /**
     * Lets a caller unblock initPangleSdk when a pending start never reports back through either
     * callback.
     */
    public static void resetInitializeSDK() {
        mPangleInitializing = false;
    }

}
