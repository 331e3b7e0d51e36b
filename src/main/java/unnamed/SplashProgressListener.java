/*
 * Runs on every frame of the splash animator. It ends the animator early once an open ad or an
 * interstitial can be shown, once both loads have failed, or once the animated int reaches
 * AdConfig.appTimeout.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.appcompat.app.SplashOpenAdActivity;

/**
 * Ends the splash animation as soon as an ad is ready or both ad loads have failed, or once the
 * splash has waited {@link AdConfig#appTimeout} ms; its end listener then shows the ad or moves on.
 */
public class SplashProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final SplashOpenAdActivity activity;

    public SplashProgressListener(SplashOpenAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        boolean adReady = activity.isOpenAdReady() || activity.shouldShowInterstitial();
        boolean noAd = activity.openAdLoadFailed && activity.interstitialLoadFailed;
        // The cast requires the animator to produce int values.
        if (adReady || noAd || (int) animation.getAnimatedValue() >= AdConfig.appTimeout) {
            // Removing the listener first keeps end(), which sends one last update, from running
            // this check again.
            animation.removeUpdateListener(this);
            animation.end();
        }
    }
}
