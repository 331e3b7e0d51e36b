/*
 * Decides on each resume whether to show an app-open ad. An ad is shown only after a pause of at
 * least AdConfig.appOpenInterval that this activity's own launches did not cause; when no ad is
 * available, one may be preloaded instead. Every start method sets launchingScreen, so the pause
 * that follows records no pauseTime. Every finish, activity result or permission result sets the
 * shared skipNextAppOpen flag, so the next resume shows nothing. onResume clears paused,
 * launchingScreen and pauseTime at its end, so each decision sees only the latest pause.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdCallback;
import unnamed.AdConfig;
import unnamed.AdNetwork;
import unnamed.AdPermissions;
import unnamed.AppOpenAdManager;
import unnamed.LoadAppOpenRunnable;
import unnamed.ShowAppOpenRunnable;

public abstract class AppOpenAdActivity extends CleverAdActivity {
    /**
     * Static, so all instances of this class share one app-open manager.
     */
    public static final AppOpenAdManager appOpenAdManager = AppOpenAdManager.getInstance();
    /**
     * Static, so a finish in one activity suppresses the ad on the next resume of any of them.
     * onResume uses the flag up by setting it back to false.
     */
    public static final AtomicBoolean skipNextAppOpen = new AtomicBoolean();
    public boolean paused;
    public boolean launchingScreen;
    /**
     * Set when a show starts and cleared on dismissal or when no ad is available, so a second
     * resume during a show does not start another.
     */
    public boolean showingAppOpen;
    /**
     * Wall-clock milliseconds of the last counted pause. 0 means none, and onResume always resets
     * it to 0.
     */
    public long pauseTime;
    /**
     * Only read and cleared in setLaunchingScreen; nothing in this class sets it to true.
     */
    public boolean externalLaunch;
    /**
     * A dismissal clears showingAppOpen so another ad may be shown later; the others log failures and
     * impressions.
     */
    public final AdCallback appOpenCallback = new AdCallback() {

        @Override
        public void onAdDismissed(AdNetwork network) {
            AppOpenAdActivity.this.showingAppOpen = false;
        }

        @Override
        public void onAdFailedToShow(AdNetwork network, String err) {
            AppOpenAdActivity.this.logAppOpenFailed(err);
        }

        @Override
        public void onAdShowed(AdNetwork network) {
            AppOpenAdActivity.this.logAppOpenShown();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.paused = false;
        this.launchingScreen = false;
        this.showingAppOpen = false;
    }

    @Override
    public void finish() {
        // Each finish override sets the flag before delegating, so the screen that resumes next
        // does not treat this close as a return from the background.
        skipNextAppOpen.set(true);
        super.finish();
    }

    @Override
    public void finishActivity(int requestCode) {
        skipNextAppOpen.set(true);
        super.finishActivity(requestCode);
    }

    @Override
    @Deprecated
    public void finishActivityFromChild(Activity child, int requestCode) {
        skipNextAppOpen.set(true);
        super.finishActivityFromChild(child, requestCode);
    }

    @Override
    public void finishAffinity() {
        skipNextAppOpen.set(true);
        super.finishAffinity();
    }

    @Override
    public void finishAfterTransition() {
        skipNextAppOpen.set(true);
        super.finishAfterTransition();
    }

    @Override
    public void finishAndRemoveTask() {
        skipNextAppOpen.set(true);
        super.finishAndRemoveTask();
    }

    @Override
    @Deprecated
    public void finishFromChild(Activity child) {
        skipNextAppOpen.set(true);
        super.finishFromChild(child);
    }

    /**
     * Uses the runtime subclass for the screen name and class, adds the error message, and logs
     * nothing while ads are disabled. Analytics errors are dropped.
     */
    public void logAppOpenFailed(String message) {
        if (isAdEnabled()) {
            Class<?> screen = getClass();
            try {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen.getSimpleName());
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screen.getName());
                bundle.putString("message_error", message);

                FirebaseAnalytics.getInstance(this).logEvent("app_open_ad_failed_to_show", bundle);

            } catch (Throwable unused) {}
        }
    }

    /**
     * Sends the same screen parameters as logAppOpenFailed, without the error.
     */
    public void logAppOpenShown() {
        if (isAdEnabled()) {
            Class<?> screen = getClass();
            try {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen.getSimpleName());
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screen.getName());

                FirebaseAnalytics.getInstance(this).logEvent("app_open_ad_showed", bundle);

            } catch (Throwable unused) {}
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Coming back from a launched activity is an in-app return, so it suppresses the next ad.
        skipNextAppOpen.set(true);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * paused marks that a pause happened. pauseTime is only recorded when the pause was not
     * caused by a launch from this activity (launchingScreen).
     */
    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
        if (!this.launchingScreen) {
            this.pauseTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission dialog pauses this activity, and this flag stops that pause from
        // triggering an ad.
        skipNextAppOpen.set(true);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        boolean doAction;
        super.onResume();
        if (isAppOpenEnabled()) {
            AtomicBoolean atomicBoolean = skipNextAppOpen;
            // A pending skip is used up here, and nothing else in the ad logic runs on this
            // resume.
            if (atomicBoolean.get()) {
                atomicBoolean.set(false);
            } else if (appOpenAdManager.isAdAvailable()) {
                // pauseTime 0 means no usable pause, so nothing is shown. For example, with a 30000 ms
                // interval, a pause at t and a resume at t+45000 qualify.
                long timeout = AdConfig.appOpenInterval;
                if (this.pauseTime <= 0L || System.currentTimeMillis() - this.pauseTime < timeout) {
                    doAction = false;
                } else {
                    doAction = true;
                }
                // Show only when returning from background after the interval, not from our own launches
                if (doAction && !this.showingAppOpen && this.paused && !this.launchingScreen) {
                    this.showingAppOpen = true;

                    String[] permissions = AdPermissions.PERMISSIONS;
                    // Shows at once when already on the main thread, and otherwise hands the work
                    // to the UI thread.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        new ShowAppOpenRunnable(this).run();
                    } else {
                        runOnUiThread(new ShowAppOpenRunnable(this));
                    }
                }
            } else {
                // No ad is available, so the flag is cleared to keep a stale value from blocking
                // the next show. A load starts only when appOpenPreload is on.
                this.showingAppOpen = false;
                if (AdConfig.appOpenPreload) {
                    String[] permissions = AdPermissions.PERMISSIONS;
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        new LoadAppOpenRunnable(this).run();
                    } else {
                        runOnUiThread(new LoadAppOpenRunnable(this));
                    }
                }
            }
        }
        // Reset whichever branch ran, so the next decision needs a new pause.
        this.paused = false;
        this.launchingScreen = false;
        this.pauseTime = 0L;
    }

    /**
     * Marks that this activity is launching another screen, so the next pause is not treated as
     * going to the background. A set externalLaunch overrides one call to false and is then cleared.
     */
    public void setLaunchingScreen(boolean value) {
        if (this.externalLaunch) {
            this.launchingScreen = false;
        } else {
            this.launchingScreen = value;
        }
        this.externalLaunch = false;
    }

    @Override
    public void startActivities(Intent[] intents) {
        // Every start override calls this before delegating, so the flag is already set when the
        // resulting onPause runs.
        setLaunchingScreen(true);
        super.startActivities(intents);
    }

    @Override
    public void startActivity(Intent intent) {
        setLaunchingScreen(true);
        super.startActivity(intent);
    }

    @Override
    @Deprecated
    public void startActivityForResult(Intent intent, int requestCode) {
        setLaunchingScreen(true);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    @Deprecated
    public void startActivityFromChild(Activity child, Intent intent, int requestCode, Bundle options) {
        setLaunchingScreen(true);
        super.startActivityFromChild(child, intent, requestCode, options);
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        setLaunchingScreen(true);
        super.startActivityFromFragment(fragment, intent, requestCode, options);
    }

    @Override
    public boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
        setLaunchingScreen(true);
        return super.startActivityIfNeeded(intent, requestCode, options);
    }

    @Override
    public boolean startNextMatchingActivity(Intent intent, Bundle options) {
        setLaunchingScreen(true);
        return super.startNextMatchingActivity(intent, options);
    }

    @Override
    public void startActivities(Intent[] intents, Bundle options) {
        setLaunchingScreen(true);
        super.startActivities(intents, options);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        setLaunchingScreen(true);
        super.startActivity(intent, options);
    }

    @Override
    @Deprecated
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        setLaunchingScreen(true);
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * Checked at the start of every onResume. When it is false, skipNextAppOpen stays untouched
     * and only the field resets at the end run.
     */
    public abstract boolean isAppOpenEnabled();
}
