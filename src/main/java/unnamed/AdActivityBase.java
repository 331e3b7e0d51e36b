/*
 * Gives fragments shared ad handling on top of their host activity. onCreate borrows the host
 * AdActivity's BannerAdManager or builds one through initAdManager, and the pause, resume, save,
 * restore and destroy callbacks pass that manager the bannerContainers map and the firstLoad flag.
 * Interstitial requests go through display, which reports failure and dismissal to the callback
 * when no manager exists. requestAd first checks readiness and then falls back to the manager's
 * random frequency check. Analytics logging and sending an image to a connected TV also run
 * through the host activity.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AdActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.connectsdk.DeviceConnectController;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;
import com.ralteza.screenmirroring.remotetv.videocast.viewmodel.MainViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class AdActivityBase extends BaseFragment3 {

    /**
     * Starts true and is set false only by initAdManager, so it stays true when the manager is
     * borrowed from an AdActivity.
     */
    public boolean firstLoad = true;

    /**
     * Null until onCreate; it is either the host AdActivity's manager or one built by
     * initAdManager, and the ad methods here check it for null before use.
     */
    public BannerAdManager adManager;

    /** The phone's photos and videos, shared by the host activity's screens. */
    public MainViewModel viewModel;

    /**
     * Banner containers keyed by string; they are handed to the manager on pause, resume and
     * destroy, and destroyAds clears the map after tearing each container down.
     */
    public final Map<String, ViewGroup> bannerContainers = new ConcurrentHashMap<>();

    /**
     * Returns false without a manager; otherwise AdDisplay.isReady decides with the given minimum
     * interaction count.
     */
    public boolean canShowAd(int minInteractions) {
        if (this.adManager == null) {
            return false;
        }
        return adManager.getAdManager().isReady(minInteractions);
    }

    /**
     * Reports AdNetwork.NONE as failed and then dismissed, so a caller waiting for dismissal still
     * moves on; a null callback does nothing and anything the callback throws is swallowed.
     */
    public void sendFailure(AdCallback failCallback, String reason) {
        if (failCallback != null) {
            try {
                AdNetwork network = AdNetwork.NONE;
                failCallback.onAdFailedToShow(network, reason);
                failCallback.onAdDismissed(network);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Ads are off whenever AdConfig.adRelease is false, whatever the suspension time.
     */
    public boolean isAdEnabled() {
        if (!AdConfig.adRelease) {
            return false;
        }
        // A value of zero or less means no disable window. Otherwise ads resume once the clock
        // reaches it. For example, with suspendedUntil at 1000, time 999 gives false and time 1000
        // gives true.
        long adDisableUntil = AdConfig.suspendedUntil;
        return adDisableUntil <= 0 || System.currentTimeMillis() >= adDisableUntil;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the provider to the host activity makes fragments of the same activity get one
        // MainViewModel instance.
        viewModel = new ViewModelProvider(hostActivity).get(MainViewModel.class);

        var attachedActivity = this.hostActivity;
        boolean hasAttachedActivity = attachedActivity != null;

        if (hasAttachedActivity && attachedActivity instanceof AdActivity) {
            var activity = (AdActivity) attachedActivity;
            this.adManager = activity.adManager;
        }

        // Builds its own manager only when the host did not supply one and an activity is
        // attached.
        if (this.adManager == null && hasAttachedActivity) {
            initAdManager();
        }
    }

    @Override
    public void onDestroy() {
        var manager = this.adManager;
        if (manager != null) {
            // Destroys the banners and clears the map before the superclass tears down the
            // fragment.
            manager.destroyAds(this.bannerContainers);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        var manager = this.adManager;
        if (manager != null) {
            manager.pauseAds(this.firstLoad, this.bannerContainers);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        var manager = this.adManager;
        if (manager != null) {
            manager.resumeAds(this.firstLoad, this.bannerContainers);
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        var manager = this.adManager;
        if (manager != null) {
            manager.saveState(this.firstLoad, outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        var manager = this.adManager;
        if (manager != null) {
            manager.saveState(this.firstLoad, savedInstanceState);
        }
        super.onViewStateRestored(savedInstanceState);
    }

    /** Leaves the screen as the back key does. */
    public void navigateBack() {
        hostActivity.onBackPressed();
    }

    /** Has the connected TV show the image; the listener hears whether it did. */
    public void castMedia(MediaInfo mediaInfo, MediaCastCallback listener) {
        DeviceConnectController controller = DeviceConnectController.getInstance();
        // The player stays null when no device is connected or the device lacks MediaPlayer, and
        // both cases reach the listener as an error, so the listener must not be null.
        MediaPlayer player = controller.isConnected() ? controller.getConnectableDevice().getCapability(MediaPlayer.class) : null;
        if (player == null) {
            listener.onError(new ServiceCommandError("No TV to show the photo on"));
        } else {
            player.displayImage(mediaInfo, listener);
        }
    }

    public void showInterstitial() {
        // The readiness check with zero minimum interactions becomes display's showOnlyIfLoaded
        // flag.
        display(new DefaultInterstitialCallback(this), canShowAd(0));
    }

    public boolean isAdLoaded() {
        var manager = this.adManager;
        return manager != null && manager.getAdManager().isReady();
    }

    public boolean isAdReady() {
        var manager = this.adManager;
        return manager != null && manager.getAdManager().isReady();
    }

    public boolean ensureAdActivity() {
        var cur = hostActivity;
        if (cur == null || !(cur instanceof AdActivity)) {
            return true;
        }
        var activity = (AdActivity) cur;
        try {
            Objects.requireNonNull(activity);
            return true;
        } catch (Throwable t) {
            return true;
        }
    }

    /**
     * Events are logged only while isAdEnabled holds, each with an empty Bundle.
     */
    public void logEvent(String eventName) {
        if (!isAdEnabled()) {
            return;
        }
        ComponentActivity.Api19Impl.d1(hostActivity, eventName, new Bundle());
    }

    /**
     * Logs "interstitials_showed" with the network's adName under "ad_name" when a network is
     * given; Firebase errors are swallowed so logging cannot interrupt the ad flow.
     */
    public void logInterstitialShown(AdNetwork adNetwork) {
        if (!isAdEnabled()) {
            return;
        }
        try {
            Bundle bundle = new Bundle();
            if (adNetwork != null) {
                bundle.putString("ad_name", adNetwork.adName);
            }
            FirebaseAnalytics.getInstance(hostActivity)
                    .logEvent("interstitials_showed", bundle);
        } catch (Throwable ignored) {
        }
    }

    /**
     * The manager is created, then loads with preload true and no callback, and only then is
     * firstLoad cleared, so later lifecycle calls pass false.
     */
    public void initAdManager() {
        adManager = new BannerAdManager(hostActivity);
        ensureAdActivity();

        adManager.loadAd(hostActivity, true, null);
        firstLoad = false;
    }


    /**
     * With no manager the callback hears failure and then dismissal through sendFailure; a null
     * callback makes this a no-op.
     */
    public void display(AdCallback callback, boolean showOnlyIfLoaded) {
        if (adManager != null) {
            FragmentActivity activity = hostActivity;
            adManager.getAdManager().show(activity, callback, showOnlyIfLoaded, null);
        } else {
            if (callback != null) {
                sendFailure(callback, "AdDisplay is null");
            }
        }
    }

    public void requestAd(AdCallback callback) {
        // When not ready, shouldShowInterstitial advances shared static counters on each call. For
        // example, with the default interval of 5 and missCount at 4, a miss raises missCount to 5
        // and returns true, and the next call returns false.
        boolean showAd = canShowAd(0);
        if (!showAd) {
            BannerAdManager manager = adManager;
            showAd = manager != null && manager.shouldShowInterstitial(AdConfig.interstitialChance, AdConfig.interstitialFrequency);
        }
        display(callback, showAd);
    }

    /**
     * The listener's onDismiss(null) runs at once when the host is not an AdActivity, when
     * ComponentActivity.Api19Impl.T0 is true for it, or when showing the dialog throws. On those
     * paths the listener is cast to AdDismissHandler, so it must be one. Otherwise the countdown
     * dialog is shown with delayMillis.
     */
    public void showDialog(CountdownAdDialog.DismissCallback dismissListener, int delayMillis) {
        FragmentActivity activity = hostActivity;
        if (activity instanceof AdActivity) {
            FragmentActivity adActivity = (AdActivity) activity;
            Objects.requireNonNull(adActivity);
            if(ComponentActivity.Api19Impl.T0(adActivity)) {
                ((AdDismissHandler)dismissListener).onDismiss(null);
                return;
            }
            try {
                CountdownAdDialog countdownAdDialog = new CountdownAdDialog();
                countdownAdDialog.dismissListener = dismissListener;
                countdownAdDialog.countdownMillis = delayMillis;
                countdownAdDialog.show(adActivity.getSupportFragmentManager(), CountdownAdDialog.class.getSimpleName());
            }
            catch(Throwable unused_ex) {
                ((AdDismissHandler) dismissListener).onDismiss(null);
            }
        }else {
            ((AdDismissHandler) dismissListener).onDismiss(null);
        }
    }

    /**
     * Inner class bound to this fragment; every show is logged through logInterstitialShown, which
     * is still gated by isAdEnabled, while subclasses supply the other callbacks.
     */
    public abstract class ShowLoggingCallback extends AdCallback {
        @Override
        public void onAdShowed(AdNetwork adNetwork) {
            logInterstitialShown(adNetwork);
        }
    }
}
