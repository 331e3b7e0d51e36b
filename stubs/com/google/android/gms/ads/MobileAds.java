package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the AdMob SDK's MobileAds entry point (the SDK is not served here). Initialising
 * always completes, and {@link #failLoads} is the one switch a test uses to make every AdMob load
 * fail.
 */
public final class MobileAds {
    /**
     * Null lets every load succeed with a placeholder ad. Any other value makes every load report a
     * {@link LoadAdError} with code 3 and this text as its message.
     */
    public static volatile String failLoads;

    private MobileAds() {
    }

    /** Reports completion to the listener on the main thread. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        // Completion is posted at once here, while the SDK first starts its mediation adapters and
        // reports each one's state in the status.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    /** Placeholder ads play no sound, so there is nothing to mute. */
    public static void setAppMuted(boolean muted) {
    }
}
