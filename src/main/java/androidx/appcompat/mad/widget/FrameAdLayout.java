/*
 * Stacks the ad frame and, above it, the placeholder frame, since later FrameLayout children draw
 * on top. A posted check hides the slot if no ad arrives, and g hides it at once.
 */
package androidx.appcompat.mad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A screen's ad slot: a placeholder ("template") shown while an ad loads, and the view the ad
 * goes into ("monetize"). Posting {@link #g} hides the whole slot, for screens without ads.
 */
public class FrameAdLayout extends FrameLayout {
    /** How long the placeholder waits for an ad before the slot is hidden. */
    public static final long DEFAULT_SHIMMER_TIMEOUT = 15000L;

    public final Runnable g = () -> setVisibility(View.GONE);
    private final FrameLayout templateView;
    private final FrameLayout monetizeView;
    /**
     * Looks at the ad frame only when it runs, 15 s after the last setDefaultShimmerTimeout. Any
     * child there keeps the slot visible, and the placeholder itself is left untouched.
     */
    private final Runnable hideTemplate = () -> {
        if (getMonetizeView().getChildCount() == 0) setVisibility(View.GONE);
    };

    public FrameAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        monetizeView = new FrameLayout(context);
        templateView = new FrameLayout(context);
        addView(monetizeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(templateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDefaultShimmerTimeout() {
        // Removing first leaves at most one pending check, so a second call restarts the 15 s
        // count instead of adding a timer.
        removeCallbacks(hideTemplate);
        postDelayed(hideTemplate, DEFAULT_SHIMMER_TIMEOUT);
    }

    public FrameLayout getTemplateView() {
        return templateView;
    }

    public FrameLayout getMonetizeView() {
        return monetizeView;
    }
}
