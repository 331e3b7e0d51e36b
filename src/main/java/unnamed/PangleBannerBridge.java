/*
 * Base for one ad network's banner and native ad loading, with overloads that take an AdOwner and
 * overloads that don't. It also gives a shared rule for choosing the ad layout from the owner.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.PangleNativeAdView;

/**
 * Loads banner and native ads of one network into containers and fills native views with them.
 */
public abstract class PangleBannerBridge {
    public abstract boolean populateBannerView(Object banner, ViewGroup bannerView);

    public abstract boolean populateMediumNativeAdView(Object nativeAd, PangleNativeAdView adView, AdOwner owner);

    public abstract boolean populateLargeNativeAdView(Object nativeAd, PangleNativeAdView adView, AdOwner owner);

    public abstract void adDestroy(ViewGroup container);

    public abstract void addBanner(Context context, ViewGroup container, AdOwner owner, AdContainerCallback callback);

    public abstract void addBanner(Context context, ViewGroup container, AdContainerCallback callback);

    public abstract void addLargeBanner(Context context, ViewGroup container, AdOwner owner, AdContainerCallback callback);

    public abstract void addLargeBanner(Context context, ViewGroup container, AdContainerCallback callback);

    public abstract void addRectangleBanner(Context context, ViewGroup container, AdOwner owner, AdContainerCallback callback);

    public abstract void addRectangleBanner(Context context, ViewGroup container, AdContainerCallback callback);

    public abstract void addNative(Context context, ViewGroup container, AdOwner owner, AdContainerCallback callback);

    public abstract void addNativeBanner(Context context, ViewGroup container, AdOwner owner, AdContainerCallback callback);

    /** The placement's own Pangle layout, else the default one. */
    public int getLayoutId(AdOwner owner, int defaultLayout) {
        // A pangleLayout of 0 means the placement has none. An owner that is not an
        // AdLayoutConfig, including a null owner, also gets defaultLayout.
        if (owner instanceof AdLayoutConfig && ((AdLayoutConfig) owner).pangleLayout != 0) {
            return ((AdLayoutConfig) owner).pangleLayout;
        }
        return defaultLayout;
    }

    /** As above, with the horizontal layout for a placement that is not large. */
    public int getLayoutId(AdOwner owner, int largeLayout, int horizontalLayout) {
        // Only a non-large AdLayoutConfig gets horizontalLayout as its default. Either way the
        // placement's own non-zero pangleLayout wins; e.g. a small placement with pangleLayout set
        // returns that layout, not horizontalLayout.
        if (owner instanceof AdLayoutConfig && !((AdLayoutConfig) owner).large) {
            return getLayoutId(owner, horizontalLayout);
        }
        // A null owner, or one that is not an AdLayoutConfig, lands here and gets largeLayout.
        return getLayoutId(owner, largeLayout);
    }
}
