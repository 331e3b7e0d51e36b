/*
 * Collects native ads into the activity's nativeAds list as the loader delivers them.
 */
package unnamed;

import androidx.appcompat.app.NativeAdRecyclerActivity;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps each AdMob native ad the batch load delivers and tells the listener.
 */
public class NativeAdLoadCallback implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdRecyclerActivity activity;
    public final NativeAdRecyclerActivity.AdRecyclerListener listener;

    public NativeAdLoadCallback(NativeAdRecyclerActivity activity, NativeAdRecyclerActivity.AdRecyclerListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The loader calls this once per ad, so with several ads the listener is told once for
        // each; a null listener is skipped.
        activity.nativeAds.add(nativeAd);
        if (listener != null) listener.onAdsLoaded();
    }
}
