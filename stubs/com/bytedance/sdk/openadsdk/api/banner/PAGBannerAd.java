/*
 * loadAd ignores the unit id and sends no request, where the real SDK fetches an ad for that
 * placement; the view reports only clicks, never onAdShowed or onAdDismissed.
 */
package com.bytedance.sdk.openadsdk.api.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

/**
 * Stand-in for the Pangle SDK's PAGBannerAd (the SDK is not served here). A load yields a light
 * grey box of the requested size showing the word "Ad"; a tap on it reports a click. The load
 * reports {@code onError(3, PAGSdk.failLoads)} while that switch is set, and fails before
 * {@link PAGSdk#init} has been called. Results arrive on the main thread.
 */
public final class PAGBannerAd {
    private final View bannerView;
    private PAGBannerAdInteractionListener listener;

    private PAGBannerAd(Context context, PAGBannerSize size) {
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(Color.parseColor("#DDDDDD"));
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.parseColor("#333333"));
        box.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (size != null) {
            box.setMinimumHeight(Math.round(size.height * context.getResources().getDisplayMetrics().density));
        }
        box.setOnClickListener(v -> {
            PAGBannerAdInteractionListener current = listener;
            if (current != null) {
                current.onAdClicked();
            }
        });
        bannerView = box;
    }

    public static void loadAd(String unitId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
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
                listener.onAdLoaded(new PAGBannerAd(context, request != null ? request.size : null));
            }
        });
    }

    public View getBannerView() {
        return bannerView;
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Stops reporting clicks. */
    public void destroy() {
        listener = null;
    }
}
