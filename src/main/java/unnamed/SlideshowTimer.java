/*
 * A countdown whose ticks write the remaining whole seconds into the fragment's countdown text.
 * Its finish moves the photo pager forward by one, wrapping to the first photo, and then restarts
 * itself. The loop ends only when the fragment's slideshowRunning flag is false or its binding is
 * null.
 */
package unnamed;

import android.os.CountDownTimer;

/**
 * The photo cast screen's slideshow: counts the seconds down on the screen, then moves the pager
 * to the next photo (the first after the last), which casts it, and starts over while the
 * slideshow runs.
 */
public class SlideshowTimer extends CountDownTimer {
    public final PhotoCastFragment fragment;

    public SlideshowTimer(PhotoCastFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up to whole seconds: 4200 ms left shows 5, and 1 ms left shows 1.
        fragment.binding.tvCountDown.setText(String.valueOf((millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        if (!fragment.slideshowRunning || fragment.binding == null) {
            return;
        }
        int count = fragment.adapter.getItemCount();
        if (count > 0) {
            // Wraps around: with 5 photos, position 4 goes to 0.
            fragment.currentPosition = (fragment.currentPosition + 1) % count;
            fragment.binding.vPager.setCurrentItem(fragment.currentPosition);
        }
        start();
    }
}
