/*
 * Registers an InsetsBarListener, given this view, to handle the window insets; consumeInsets
 * starts true and overlay starts false, and both are plain public fields.
 */
package com.ralteza.screenmirroring.remotetv.videocast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import unnamed.InsetsBarListener;

/**
 * A top bar for screens drawn behind the system bars: {@link InsetsBarListener} moves it below the
 * status bar ({@link #consumeInsets}) and, for a bar that must also clear the navigation bar, above
 * it ({@link #overlay}).
 */
public class InsetsBarLayout extends FrameLayout {
    public boolean consumeInsets = true;
    public boolean overlay;

    public InsetsBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setOnApplyWindowInsetsListener(this, new InsetsBarListener(this));
    }
}
