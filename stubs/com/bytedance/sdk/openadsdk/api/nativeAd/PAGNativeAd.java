package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import java.util.List;

/**
 * Stand-in for the Pangle SDK's PAGNativeAd (the SDK is not served here). A load yields a
 * placeholder ad, reports {@code onError(3, PAGSdk.failLoads)} while that switch is set, and fails
 * before {@link PAGSdk#init} has been called. Results arrive on the main thread.
 */
public final class PAGNativeAd {
    private final PAGNativeAdData data;

    private PAGNativeAd(Context context) {
        data = new PAGNativeAdData(context);
    }

    public static void loadAd(String unitId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        String failure = PAGSdk.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            Context context = PAGSdk.placeholderContext();
            if (failure != null) {
                listener.onError(3, failure);
            } else if (context == null) {
                listener.onError(-1, "PAGSdk.init() has not been called");
            } else {
                listener.onAdLoaded(new PAGNativeAd(context));
            }
        });
    }

    public PAGNativeAdData getNativeAdData() {
        return data;
    }

    /**
     * Makes a tap on any of the click or creative views report a click to the listener. A null
     * listener leaves the views alone.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, PAGNativeAdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        // The container and dislike view go unused and onAdShowed is never reported, where the
        // real SDK reports it once the ad is shown.
        View.OnClickListener onClick = v -> listener.onAdClicked();
        for (List<View> views : List.of(clickViews != null ? clickViews : List.<View>of(),
                creativeViews != null ? creativeViews : List.<View>of())) {
            for (View view : views) {
                if (view != null) {
                    view.setOnClickListener(onClick);
                }
            }
        }
    }
}
