package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the AdMob SDK's Ad Manager banner view (the SDK is not served here): a light grey
 * box showing the word "Ad".
 */
public class AdManagerAdView extends FrameLayout {
    /**
     * This box has no loadAd, ad size or listener, unlike the SDK's view, so it never loads
     * anything.
     */
    public AdManagerAdView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#DDDDDD"));
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.parseColor("#333333"));
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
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
