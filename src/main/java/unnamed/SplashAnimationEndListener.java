/*
 * When the splash animation ends, hands the activity's showAdRunnable to runOnUiThread. That call
 * runs it at once if already on the UI thread, or posts it there otherwise.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.app.SplashOpenAdActivity;

public class SplashAnimationEndListener extends AnimatorListenerAdapter {
    public final SplashOpenAdActivity activity;

    public SplashAnimationEndListener(SplashOpenAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.activity.runOnUiThread(this.activity.showAdRunnable);
    }
}
