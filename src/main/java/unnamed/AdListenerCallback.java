/*
 * AdMob listener for a native batch load that turns a load failure into an error string for
 * NativeAdRecyclerActivity's listener. Every other AdMob event keeps the base class's behaviour.
 */
package unnamed;

import androidx.appcompat.app.NativeAdRecyclerActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Reports a failed AdMob native batch load to the listener, which may try the next network.
 */
public class AdListenerCallback extends AdListener {
    public final NativeAdRecyclerActivity activity;
    public final NativeAdRecyclerActivity.AdRecyclerListener listener;

    public AdListenerCallback(NativeAdRecyclerActivity activity, NativeAdRecyclerActivity.AdRecyclerListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The prefix names the network and load path in the message. A null listener drops the
        // failure silently.
        if (listener != null) listener.onAdError("ADM (forNativeAd): " + ComponentActivity.Api19Impl.c(error));
    }
}
