/*
 * Adds nothing to GridLayoutManager; this constructor gives a vertical grid with spanCount
 * columns.
 */
package com.ralteza.screenmirroring.remotetv.videocast.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** The grid of the online photo screen: a GridLayoutManager with the given number of columns. */
public class WrapGridLayoutManager extends GridLayoutManager {
    public WrapGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
