/*
 * A CountDownTimer that passes the remaining milliseconds of each tick to the dialog's countdown
 * text.
 */
package unnamed;

import android.os.CountDownTimer;

/**
 * Counts down the seconds left before an ad on the countdown dialog.
 */
public class LoadingCountdownTimer extends CountDownTimer {
    public final CountdownAdDialog dialog;

    public LoadingCountdownTimer(CountdownAdDialog dialog, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        dialog.updateCountdownText(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        // Passes 0 explicitly because the last tick may still report a small positive remainder.
        dialog.updateCountdownText(0L);
    }
}
