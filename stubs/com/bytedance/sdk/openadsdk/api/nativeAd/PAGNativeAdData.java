package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Pangle SDK's PAGNativeAdData (the SDK is not served here): the plain texts of
 * a placeholder ad, an icon without an address, a light grey media box showing the word "Ad" and
 * an "Ad" label as the logo.
 */
public final class PAGNativeAdData {
    private final View mediaView;
    private final View adLogoView;

    PAGNativeAdData(Context context) {
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(Color.parseColor("#DDDDDD"));
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.parseColor("#333333"));
        box.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mediaView = box;
        TextView logo = new TextView(context);
        logo.setText("Ad");
        logo.setTextColor(Color.parseColor("#333333"));
        logo.setBackgroundColor(Color.parseColor("#DDDDDD"));
        adLogoView = logo;
    }

    /**
     * These are fixed texts here, where the real SDK returns the loaded ad's own title,
     * description and button text.
     */
    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "Placeholder ad";
    }

    public String getButtonText() {
        return "Open";
    }

    /** The icon has an empty address, so there is no image to fetch. */
    public PAGImageItem getIcon() {
        return new PAGImageItem("");
    }

    public View getMediaView() {
        return mediaView;
    }

    public View getAdLogoView() {
        return adLogoView;
    }
}
