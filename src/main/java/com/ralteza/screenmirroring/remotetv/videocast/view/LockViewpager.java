/*
 * When scrolling is off, both touch hooks return false without calling super, so the pager neither
 * intercepts nor handles touches and swipe paging stops; children still get their events.
 */
package com.ralteza.screenmirroring.remotetv.videocast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The remote screen's pager; paging by swipe can be switched off while the LG trackpad is touched.
 */
public class LockViewpager extends ViewPager {
    private boolean scrollingEnabled = true;

    public LockViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Nothing is reset here; the flag is simply read on each later touch event.
     */
    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollingEnabled && super.onTouchEvent(ev);
    }
}
