package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the AdMob SDK's NativeAdView (the SDK is not served here): a light grey box
 * showing the word "Ad".
 */
public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#DDDDDD"));
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.parseColor("#333333"));
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * The ad is ignored here, while the SDK binds its assets to the view's registered asset views.
     */
    public void setNativeAd(NativeAd ad) {
    }

    /** The placeholder holds no resources. */
    public void destroy() {
    }
}
