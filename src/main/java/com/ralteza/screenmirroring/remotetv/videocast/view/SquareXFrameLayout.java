/*
 * Measures with the width spec in both directions, so height follows the same constraint as width:
 * an exact 300 px width yields a height of 300 px.
 */
package com.ralteza.screenmirroring.remotetv.videocast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame as tall as it is wide, for the square cells of the photo and video pick grid. */
public class SquareXFrameLayout extends FrameLayout {

    public SquareXFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
