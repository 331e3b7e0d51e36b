package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Pangle SDK's PAGSdk entry point (the SDK is not served here). Initialising
 * always succeeds, and {@link #failLoads} is the one switch a test uses to make every Pangle load
 * fail.
 */
public final class PAGSdk {
    /**
     * Null lets every load succeed with a placeholder ad. Any other value makes every load report
     * {@code onError(3, failLoads)}.
     */
    public static volatile String failLoads;

    private static volatile boolean initSuccess;
    private static volatile Context context;

    private PAGSdk() {
    }

    /** True once an init has reported success. */
    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static String getSDKVersion() {
        // This is a fixed text here, where the real SDK returns its version number.
        return "stand-in";
    }

    /** Keeps the application context for placeholder views and reports success on the main thread. */
    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        // The config goes unread, where the real SDK takes its app id from it.
        Context app = context.getApplicationContext();
        PAGSdk.context = app != null ? app : context;
        new Handler(Looper.getMainLooper()).post(() -> {
            initSuccess = true;
            if (callback != null) {
                callback.success();
            }
        });
    }

    /**
     * Not part of the SDK: the context given to {@link #init}, which the stand-in banner and native
     * ads build their views from. Null before init.
     */
    public static Context placeholderContext() {
        return context;
    }

    /**
     * Receives the result of {@link #init}.
     */
    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }
}
