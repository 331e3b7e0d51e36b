/*
 * Overrides only the smooth scroll, using a LinearSmoothScroller whose target offset centres the
 * item instead of just bringing it into view.
 */
package com.ralteza.screenmirroring.remotetv.videocast.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear layout manager whose smooth scroll brings the item to the middle of the list, so the
 * photo cast screen's thumbnail strip keeps the shown photo centred.
 */
public class CenterLinearLayoutManager extends LinearLayoutManager {

    public CenterLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            // For example, with a 1000 px list and an item at 1200-1400: 500 - 1300 = -800, which
            // moves the item back 800 px so its centre lands at 500. snapPreference is ignored.
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // the distance between the item's centre and the list's centre
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
