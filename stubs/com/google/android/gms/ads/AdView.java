package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the AdMob SDK's banner AdView (the SDK is not served here): a light grey box
 * showing the word "Ad".
 */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#DDDDDD"));
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.parseColor("#333333"));
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private AdListener listener;

    /**
     * The ID is dropped here, while the SDK uses it to pick the unit that loadAd requests.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Reports the placeholder loaded on the main thread, or failed while {@link MobileAds#failLoads} is set. */
    public void loadAd(AdRequest request) {
        // No ad size or unit ID is needed here, while the SDK's loadAd throws an
        // IllegalStateException when either is unset.
        String failure = MobileAds.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (failure != null) {
                listener.onAdFailedToLoad(new LoadAdError(3, failure));
            } else {
                listener.onAdLoaded();
            }
        });
    }

    /** The placeholder has nothing to pause. */
    public void pause() {
    }

    /** The placeholder has nothing to pause, so there is nothing to resume. */
    public void resume() {
    }

    /** The placeholder holds no resources. */
    public void destroy() {
    }
}
