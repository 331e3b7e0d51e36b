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

/**
 * Shows an app-open ad when the user comes back from the background after
 * AdConfig.appOpenInterval.
 */
public abstract class AppOpenAdActivity extends CleverAdActivity {
    public static final AppOpenAdManager Q = AppOpenAdManager.getInstance();
    /**
     * Set by any finish, activity result or permission result, so the next onResume skips the
     * app-open ad once.
     */
    public static final AtomicBoolean skipNextAppOpen = new AtomicBoolean();
    public boolean S;
    public boolean T;
    public boolean U;
    public long V;
    public boolean X;
    /**
     * b clears the "showing" flag U so another ad may be shown later. c and d log failures and
     * impressions.
     */
    public final AdCallback W = new AdCallback() {

        @Override
        public void onAdDismissed(AdNetwork network) {
            AppOpenAdActivity.this.U = false;
        }

        @Override
        public void onAdFailedToShow(AdNetwork network, String err) {
            AppOpenAdActivity.this.l0(err);
        }

        @Override
        public void onAdShowed(AdNetwork network) {
            AppOpenAdActivity.this.m0();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.S = false;
        this.T = false;
        this.U = false;
    }

    @Override
    public void finish() {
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
     * Logs a failed app-open show with the screen name, class and error, only while ads are
     * enabled.
     */
    public void l0(String message) {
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

    public void m0() {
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
        skipNextAppOpen.set(true);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * S marks that a pause happened. The pause time V is only recorded when the pause was not
     * caused by a launch from this activity (T).
     */
    @Override
    public void onPause() {
        super.onPause();
        this.S = true;
        if (!this.T) {
            this.V = System.currentTimeMillis();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        skipNextAppOpen.set(true);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        boolean doAction;
        super.onResume();
        if (k0()) {
            AtomicBoolean atomicBoolean = skipNextAppOpen;
            if (atomicBoolean.get()) {
                atomicBoolean.set(false);
            } else if (Q.isAdAvailable()) {
                // V of 0 means no usable pause, so nothing is shown. For example, with a 30000 ms
                // interval, a pause at t and a resume at t+45000 qualify.
                long timeout = AdConfig.appOpenInterval;
                if (this.V <= 0L || System.currentTimeMillis() - this.V < timeout) {
                    doAction = false;
                } else {
                    doAction = true;
                }
                // Show only when returning from background after the interval, not from our own launches
                if (doAction && !this.U && this.S && !this.T) {
                    this.U = true;

                    String[] permissions = AdPermissions.PERMISSIONS;
                    // Runs inline on the main thread, and otherwise hops to the UI thread.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        new ShowAppOpenRunnable(this).run();
                    } else {
                        runOnUiThread(new ShowAppOpenRunnable(this));
                    }
                }
            } else {
                this.U = false;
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
        // Per-pause state is cleared on every resume, so each decision uses only the latest pause.
        this.S = false;
        this.T = false;
        this.V = 0L;
    }

    /**
     * Marks that this activity is launching another screen, so the next pause is not treated as
     * going to the background. A set X overrides one call to false and is then cleared.
     */
    public void n0(boolean value) {
        if (this.X) {
            this.T = false;
        } else {
            this.T = value;
        }
        this.X = false;
    }

    @Override
    public void startActivities(Intent[] intents) {
        n0(true);
        super.startActivities(intents);
    }

    @Override
    public void startActivity(Intent intent) {
        n0(true);
        super.startActivity(intent);
    }

    @Override
    @Deprecated
    public void startActivityForResult(Intent intent, int requestCode) {
        n0(true);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    @Deprecated
    public void startActivityFromChild(Activity child, Intent intent, int requestCode, Bundle options) {
        n0(true);
        super.startActivityFromChild(child, intent, requestCode, options);
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        n0(true);
        super.startActivityFromFragment(fragment, intent, requestCode, options);
    }

    @Override
    public boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
        n0(true);
        return super.startActivityIfNeeded(intent, requestCode, options);
    }

    @Override
    public boolean startNextMatchingActivity(Intent intent, Bundle options) {
        n0(true);
        return super.startNextMatchingActivity(intent, options);
    }

    @Override
    public void startActivities(Intent[] intents, Bundle options) {
        n0(true);
        super.startActivities(intents, options);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        n0(true);
        super.startActivity(intent, options);
    }

    @Override
    @Deprecated
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        n0(true);
        super.startActivityForResult(intent, requestCode, options);
    }

    public abstract boolean k0();
}
