/*
 * Loads a banner into the given container in one of two ways. The AdMob path first checks the
 * configured adaptive-banner unit id and hands a failure to Z1 when it is not valid; otherwise it
 * builds an AdView with a listener that carries the owner, container and callback, and loads it.
 * The Pangle path hands the work to a new PangleNativeBanner.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.android.ads.bridge.pangle.format.PangleNativeBanner;
import com.google.android.gms.ads.AdView;

/**
 * Loads a banner: an AdMob adaptive banner, or a Pangle banner.
 */
public class BannerAdTask extends AdRequestTask {
    public BannerAdTask(Context context, Handler handler, ViewGroup view) {
        super(context, handler, view);
    }

    @Override
    public void loadAdm(AdOwner owner, AdContainerCallback callback) {
        // An invalid id goes to Z1 with ADM, false and a message, and the method returns before
        // any AdView is made.
        if (!AdConfigLoader.isValidUnitId(AdConfig.admobSmartBannerId)) {
            ComponentActivity.Api19Impl.Z1(AdNetwork.ADM, false, view, "ADM (AdaptiveBanner): UnitId is not used", callback);
            return;
        }
        AdView adView = new AdView(context);
        // The unit id has to be set before loadAd.
        adView.setAdUnitId(AdConfig.admobSmartBannerId);
        // The listener gets the container and the AdView, so it can add the banner once it has
        // loaded.
        adView.setAdListener(new AdaptiveBannerListener(owner, view, adView, callback));
        adView.loadAd(ComponentActivity.Api19Impl.j1());
    }

    @Override
    public void loadPangle(AdOwner owner, AdContainerCallback callback) {
        // A new PangleNativeBanner is made on every call.
        new PangleNativeBanner().addBanner(context, view, owner, callback);
    }
}
