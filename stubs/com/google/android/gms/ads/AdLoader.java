package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for the AdMob SDK's AdLoader (the SDK is not served here). A load hands placeholder
 * native ads to the native listener, or reports a {@link LoadAdError} to the ad listener while
 * {@link MobileAds#failLoads} is set. Results arrive on the main thread.
 */
public final class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private volatile boolean loading;

    private AdLoader(Builder builder) {
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    /** True from a load call until its result is delivered. */
    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest request) {
        loadAds(request, 1);
    }

    /** Delivers {@code count} placeholder ads, one callback each, or one failure. */
    public void loadAds(AdRequest request, int count) {
        loading = true;
        String failure = MobileAds.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (failure != null) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(3, failure));
                }
                return;
            }
            if (nativeListener != null) {
                // Every requested ad is delivered here, while the SDK's loadAds returns at most
                // five native ads.
                for (int i = 0; i < count; i++) {
                    nativeListener.onNativeAdLoaded(new NativeAd() {
                    });
                }
            }
        });
    }

    /**
     * Builds a loader for one ad unit.
     */
    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        /**
         * The context and ad unit ID are ignored here, whereas the SDK loads from the given unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
