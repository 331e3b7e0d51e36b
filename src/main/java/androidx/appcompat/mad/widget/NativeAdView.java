/*
 * A plain FrameLayout holder for an ad; destroy removes its children but leaves the view itself in
 * its parent.
 */
package androidx.appcompat.mad.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * View of one house ad.
 */
public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    /** Drops the ad's views. */
    public void destroy() {
        removeAllViews();
    }
}
