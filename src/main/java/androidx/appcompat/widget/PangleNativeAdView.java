/*
 * A FrameLayout root with no behaviour of its own, plus a static helper that places a logo view in
 * a slot.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Root view of the Pangle native ad layouts.
 */
public class PangleNativeAdView extends FrameLayout {
    public PangleNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the network's ad logo into its slot, at the given gravity. */
    public static void addAdLogoView(FrameLayout slot, View logo, int gravity) {
        // A null slot or logo does nothing; otherwise the slot is cleared first, so it never holds
        // two logos.
        if (slot == null || logo == null) return;
        slot.removeAllViews();
        slot.addView(logo, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
    }
}
