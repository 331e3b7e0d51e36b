/*
 * Loads a native banner ad into a view from either of two ad networks and reports through an
 * AdContainerCallback.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.android.ads.bridge.pangle.format.PangleNativeBanner;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;

/**
 * Loads a native banner: an AdMob native ad, or a Pangle native banner.
 */
public class NativeAdTask extends AdRequestTask {
    public NativeAdTask(Context context, Handler handler, ViewGroup view) {
        super(context, handler, view);
    }

    @Override
    public void loadAdm(AdOwner owner, AdContainerCallback callback) {
        // Without a valid native banner unit id no loader is built; a message naming the reason
        // goes to the callback path, and the method returns.
        if (!AdConfigLoader.isValidUnitId(AdConfig.admobNativeBannerId)) {
            ComponentActivity.Api19Impl.Z1(AdNetwork.ADM, false, view, "ADM (NativeBanner): UnitId is not used", callback);
            return;
        }
        new AdLoader.Builder(context, AdConfig.admobNativeBannerId)
                .forNativeAd(nativeAd -> {
                    // The loaded ad is passed on when isReleased(owner) is true or the Api19Impl
                    // check returns true; otherwise it goes no further here.
                    if (AdStateChecker.isReleased(owner) || ComponentActivity.Api19Impl.A1(context, view, 2, owner, nativeAd)) {
                        ComponentActivity.Api19Impl.a2(AdNetwork.ADM, view, nativeAd, callback);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // The failure text is the "ADM (NativeBanner): " prefix followed by the
                        // load error's text.
                        ComponentActivity.Api19Impl.Z1(AdNetwork.ADM, false, view,
                                "ADM (NativeBanner): " + ComponentActivity.Api19Impl.c(error), callback);
                    }
                })
                .build()
                .loadAd(ComponentActivity.Api19Impl.j1());
    }

    @Override
    public void loadPangle(AdOwner owner, AdContainerCallback callback) {
        // A new PangleNativeBanner is made on each call and does all of that network's loading
        // itself.
        new PangleNativeBanner().addNativeBanner(context, view, owner, callback);
    }
}
