/*
 * Loads Pangle banner and native ads into a caller's container view and renders them. Banner
 * requests go through addPangleBanner, which picks a unit id from the requested size. Native
 * requests go through addNativeAd, which inflates one of two layouts and fills it with
 * populateMediumNativeAdView0 or populateLargeNativeAdView0. Each load first checks the context,
 * container, unit id and PAGSdk initialisation. A failed check, an SDK error or a thrown exception
 * during a load ends in a call to Z1 with false, a loaded ad is passed to a2, and clicks go to Y1.
 * Loaded banner ads are stored as a tag on their container under PANGLE_EXPRESS so adDestroy can
 * later find and destroy them.
 */
package com.android.ads.bridge.pangle.format;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ComponentActivity;
import androidx.appcompat.widget.PangleNativeAdView;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdConfigLoader;
import unnamed.AdContainerCallback;
import unnamed.AdNetwork;
import unnamed.AdOwner;
import unnamed.AdStateChecker;
import unnamed.CertNameBuilder;
import unnamed.ImageLoader;
import unnamed.PangleBannerBridge;
import com.miracast.screen.mirroring.remote.casttotv.R;

/**
 * Overrides the add, populate and destroy hooks of PangleBannerBridge. It holds no instance state,
 * so all per-request data lives in the listener closures built by addPangleBanner and addNativeAd.
 */
public class PangleNativeBanner extends PangleBannerBridge {

    // View tag key under which the loaded banner ad is kept on its container.
    private static final int PANGLE_EXPRESS = 268435458;

    /**
     * Returns false for null, since instanceof is false for null. It also returns false when the
     * check itself throws, for example if the SDK class cannot be loaded at runtime, so callers
     * can probe an untyped ad object without guarding.
     */
    public static boolean isPAGBannerAd(Object object) {
        try {
            return object instanceof PAGBannerAd;
        } catch (Throwable ignore) {
        }
        return false;
    }

    /**
     * Same pattern as isPAGBannerAd, for native ads; populateMediumNativeAdView and
     * populateLargeNativeAdView call it before casting.
     */
    public static boolean isPAGNativeAd(Object object) {
        try {
            return object instanceof PAGNativeAd;
        } catch (Throwable ignore) {
        }
        return false;
    }

    /**
     * Requests one Pangle banner of the given size and shows it in adContainer when it arrives.
     * The outcome is reported later through the load listener below; the outer catch covers
     * exceptions thrown while building the request or calling loadAd.
     */
    private static void addPangleBanner(Context context,
                                        ViewGroup adContainer,
                                        PAGBannerSize adSize,
                                        AdOwner attributes,
                                        AdContainerCallback listener) {
        final AdNetwork network = AdNetwork.PANGLE;
        try {
            // The unit id is chosen by size: 300x250 takes pangleMediumBannerId, 728x90 takes
            // pangleLargeBannerId, and any other size, including the 320x50 used by addBanner,
            // keeps pangleBannerId. For example, addRectangleBanner lands on the medium id.
            String unitId = AdConfig.pangleBannerId;
            if (adSize == PAGBannerSize.BANNER_W_300_H_250) {
                unitId = AdConfig.pangleMediumBannerId;
            } else if (adSize == PAGBannerSize.BANNER_W_728_H_90) {
                unitId = AdConfig.pangleLargeBannerId;
            }
            // The unit id is copied onto the callback before any check, so even the early failures
            // below carry the id that was attempted; an exception here is swallowed so it cannot
            // stop the load.
            if (listener != null) try {
                listener.unitId = unitId;
            } catch (Throwable ignored) {
            }
            // Checks run in order: missing inputs, then an id rejected by
            // AdConfigLoader.isValidUnitId, then an SDK that has not finished initialising. The
            // first one that fails is passed to Z1 with false, and nothing is requested.
            if (context == null || adContainer == null || TextUtils.isEmpty(unitId)) {
                ComponentActivity.Api19Impl.Z1(network, false, adContainer, "PANGLE (Banner): Context or AdContainer or UnitID must not be null", listener);
                return;
            }
            if (!AdConfigLoader.isValidUnitId(unitId)) {
                ComponentActivity.Api19Impl.Z1(network, false, adContainer, "PANGLE (Banner): UnitID has not been configured or Invalid", listener);
                return;
            }
            if (!PAGSdk.isInitSuccess()) {
                ComponentActivity.Api19Impl.Z1(network, false, adContainer, "PANGLE (Native): Please exec PAGSdk.init() before load ad", listener);
                return;
            }
            PAGBannerAdLoadListener pagBannerAdLoadListener = new PAGBannerAdLoadListener() {
                // Created once per load and attached to the banner only when it is shown, so each
                // click on that banner is forwarded to Y1 with the same container and callback;
                // dismiss and show events are ignored.
                private final PAGBannerAdInteractionListener adInteractionListener = new PAGBannerAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        ComponentActivity.Api19Impl.Y1(AdNetwork.PANGLE, adContainer, listener);
                    }

                    @Override
                    public void onAdDismissed() {
                    }

                    @Override
                    public void onAdShowed() {
                    }
                };

                @Override
                public void onError(int code, String message) {
                    // SDK load errors and the local failures raised through onError(0, ...) below
                    // share this path, with the code and message folded into the text passed to
                    // Z1.
                    ComponentActivity.Api19Impl.Z1(AdNetwork.PANGLE, false, adContainer, "PANGLE (Banner), code : " + code + ", msg: " + message, listener);
                }

                @Override
                public void onAdLoaded(PAGBannerAd pagBannerAd) {
                    final AdNetwork network = AdNetwork.PANGLE;
                    // A null ad is turned into an error with code 0 rather than handled
                    // separately.
                    if (pagBannerAd == null) {
                        onError(0, "PAGBannerAd is null");
                        return;
                    }
                    // When AdStateChecker says the view should be skipped, the ad is still handed
                    // to a2, but the container is left untouched and no interaction listener is
                    // attached.
                    if (AdStateChecker.shouldSkipView(attributes)) {
                        ComponentActivity.Api19Impl.a2(network, adContainer, pagBannerAd, listener);
                        return;
                    }
                    View bannerView = pagBannerAd.getBannerView();
                    if (bannerView == null) {
                        onError(0, "Method getBannerView() return null");
                        return;
                    }
                    // Existing children are removed first so the container holds only this banner.
                    // The tag is set before a2, so the ad can be destroyed through adDestroy once
                    // it is reported. Any exception in this block goes to Z1 instead of escaping
                    // the SDK callback.
                    try {
                        pagBannerAd.setAdInteractionListener(adInteractionListener);
                        adContainer.removeAllViews();
                        adContainer.addView(bannerView);
                        adContainer.setVisibility(View.VISIBLE);
                        adContainer.setTag(PANGLE_EXPRESS, pagBannerAd);
                        ComponentActivity.Api19Impl.a2(network, adContainer, pagBannerAd, listener);
                    } catch (Throwable ex) {
                        ComponentActivity.Api19Impl.Z1(network, false, adContainer,
                                CertNameBuilder.newBuilder("PANGLE (Banner): ").append(ex.getMessage()).toString(), listener);
                    }
                }
            };
            // Returns at once; the listener fires later with the result.
            PAGBannerAd.loadAd(unitId, new PAGBannerRequest(adSize), pagBannerAdLoadListener);
        } catch (Throwable ex) {
            ComponentActivity.Api19Impl.Z1(network, false, adContainer,
                    CertNameBuilder.newBuilder("PANGLE (Banner): ").append(ex.getMessage()).toString(), listener);
        }
    }

    /**
     * Loads one native ad from unitId and renders it into adContainer. When isNativeBanner is true
     * it uses the compact layout and populator, otherwise the large ones. It relies on getLayoutId
     * from the parent class to resolve the layout.
     */
    private void addNativeAd(Context context,
                             ViewGroup adContainer,
                             String unitId,
                             final boolean isNativeBanner,
                             AdOwner attributes,
                             AdContainerCallback listener) {
        final AdNetwork network = AdNetwork.PANGLE;
        // Unlike in addPangleBanner, the id is set outside the main try, but its own catch still
        // keeps a failure here from stopping the load.
        if (listener != null) try {
            listener.unitId = unitId;
        } catch (Throwable ignored) {
        }
        try {
            // These are the same three checks in the same order as addPangleBanner, each reported
            // to Z1 with false.
            if (context == null || adContainer == null || TextUtils.isEmpty(unitId)) {
                ComponentActivity.Api19Impl.Z1(network, false, adContainer, "PANGLE (Native): Context or AdContainer or UnitID must not be null", listener);
                return;
            }
            if (!AdConfigLoader.isValidUnitId(unitId)) {
                ComponentActivity.Api19Impl.Z1(network, false, adContainer, "PANGLE (Native): UnitID has not been configured or Invalid", listener);
                return;
            }
            if (!PAGSdk.isInitSuccess()) {
                ComponentActivity.Api19Impl.Z1(network, false, adContainer, "PANGLE (Native): Please exec PAGSdk.init() before load ad", listener);
                return;
            }

            PAGNativeAd.loadAd(unitId, new PAGNativeRequest(), new PAGNativeAdLoadListener() {
                // Passed into the populate methods and registered with the ad, so clicks on the
                // registered views reach Y1.
                private final PAGNativeAdInteractionListener adInteractionListener = new PAGNativeAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        ComponentActivity.Api19Impl.Y1(AdNetwork.PANGLE, adContainer, listener);
                    }

                    @Override
                    public void onAdDismissed() {
                    }

                    @Override
                    public void onAdShowed() {
                    }
                };

                @Override
                public void onError(int code, String message) {
                    ComponentActivity.Api19Impl.Z1(AdNetwork.PANGLE, false, adContainer, "PANGLE (Native), code : " + code + ", msg: " + message, listener);
                }

                @Override
                public void onAdLoaded(PAGNativeAd pagNativeAd) {
                    final AdNetwork network = AdNetwork.PANGLE;
                    // The loaded ad is not null-checked. A null ad makes a populate method throw,
                    // and the catch below reports that to Z1.
                    try {
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        if (inflater == null) {
                            ComponentActivity.Api19Impl.Z1(network, false, adContainer, "PANGLE (Native): LayoutInflater is null for UnifiedNativeAd", listener);
                            return;
                        }
                        PangleNativeAdView adView;
                        if (isNativeBanner) {
                            // Inflated with attachToRoot false and added only after it is filled.
                            // If population throws, the half-filled view never reaches the screen
                            // and the container keeps its previous children.
                            adView = (PangleNativeAdView) inflater.inflate(
                                    getLayoutId(attributes, R.layout.ap_ad_pangle_native_banner),
                                    adContainer, false);
                            populateMediumNativeAdView0(pagNativeAd, adView, attributes, adInteractionListener);
                        } else {
                            // The large case passes two layout ids to getLayoutId, which chooses
                            // between them using attributes.
                            adView = (PangleNativeAdView) inflater.inflate(getLayoutId(attributes,
                                            R.layout.ap_ad_pangle_native_large, R.layout.ap_ad_pangle_native_large_horizontal),
                                    adContainer, false);
                            populateLargeNativeAdView0(pagNativeAd, adView, attributes, adInteractionListener);
                        }
                        // Old children are replaced and the ad reported to a2 only after
                        // population succeeds. Native ads are not tagged under PANGLE_EXPRESS, so
                        // adDestroy does not touch them.
                        adContainer.removeAllViews();
                        adContainer.addView(adView);
                        adContainer.setVisibility(View.VISIBLE);
                        ComponentActivity.Api19Impl.a2(network, adContainer, pagNativeAd, listener);

                    } catch (Throwable ex) {
                        ComponentActivity.Api19Impl.Z1(network, false, adContainer,
                                CertNameBuilder.newBuilder("PANGLE (Native): ").append(ex.getMessage()).toString(), listener);
                    }
                }
            });
        } catch (Throwable ex) {
            ComponentActivity.Api19Impl.Z1(network, false, adContainer,
                    CertNameBuilder.newBuilder("PANGLE (Native): ").append(ex.getMessage()).toString(), listener);
        }
    }

    /**
     * Binds title, description, icon, media, button text and ad logo into the large layout, then
     * registers click handling. A layout lacking the title, body or media view makes a call below
     * throw a NullPointerException.
     */
    private void populateLargeNativeAdView0(PAGNativeAd pagNativeAd,
                                            PangleNativeAdView adView,
                                            AdOwner attributes,
                                            PAGNativeAdInteractionListener adInteractionListener) {
        PAGNativeAdData nativeAdData = pagNativeAd.getNativeAdData();

        TextView headlineView = adView.findViewById(R.id.pangle_ad_title);
        ImageView iconView = adView.findViewById(R.id.pangle_ad_icon);
        TextView callToActionView = adView.findViewById(R.id.pangle_ad_cta);
        TextView bodyView = adView.findViewById(R.id.pangle_ad_body);
        FrameLayout mediaView = adView.findViewById(R.id.pangle_ad_media);
        FrameLayout adChoicesView = adView.findViewById(R.id.pangle_ad_choices);

        headlineView.setText(nativeAdData.getTitle());
        bodyView.setText(nativeAdData.getDescription());
        PAGImageItem icon = nativeAdData.getIcon();
        String iconUrl = icon != null ? icon.getImageUrl() : null;
        // The icon is loaded only for a non-empty URL; otherwise the image view keeps whatever the
        // layout gives it.
        if (iconUrl != null && iconUrl.length() > 0) {
            ImageLoader.load(icon.getImageUrl(), iconView);
        }
        // Set the media view.
        mediaView.removeAllViews();
        // The media frame was just cleared, so a reused adView does not stack media views; the
        // media view fills the width, wraps its height and is centred.
        View videoView = nativeAdData.getMediaView();
        mediaView.addView(videoView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        String buttonName = nativeAdData.getButtonText();
        // A null button text leaves the layout's default label in place.
        if (buttonName != null) {
            callToActionView.setText(buttonName);
        }
        // The ad logo sits at the end edge here, while the compact layout places it at the start.
        PangleNativeAdView.addAdLogoView(adChoicesView, nativeAdData.getAdLogoView(), Gravity.END);

        ComponentActivity.Api19Impl.R1(attributes, adView, iconView, headlineView,
                null, null, null, null,
                bodyView, callToActionView);

        // Register the clickable views.
        List<View> clickViews = Arrays.asList(headlineView, iconView, callToActionView);
        // Headline, icon and button form the click list, the button alone forms the second list,
        // and the fourth argument is null. The listener is null when reached through
        // populateLargeNativeAdView, so clicks made there do not reach Y1.
        pagNativeAd.registerViewForInteraction(adView, clickViews,
                Collections.singletonList(callToActionView), null,
                adInteractionListener);
    }

    /**
     * Compact counterpart of populateLargeNativeAdView0, with the same bindings and click
     * registration, but without a media view and with the logo at the start edge.
     */
    private void populateMediumNativeAdView0(PAGNativeAd pagNativeAd,
                                             PangleNativeAdView adView,
                                             AdOwner attributes,
                                             PAGNativeAdInteractionListener adInteractionListener) {
        PAGNativeAdData nativeAdData = pagNativeAd.getNativeAdData();

        TextView headlineView = adView.findViewById(R.id.pangle_ad_title);
        ImageView iconView = adView.findViewById(R.id.pangle_ad_icon);
        TextView callToActionView = adView.findViewById(R.id.pangle_ad_cta);
        TextView bodyView = adView.findViewById(R.id.pangle_ad_body);
        FrameLayout adChoicesView = adView.findViewById(R.id.pangle_ad_choices);

        headlineView.setText(nativeAdData.getTitle());
        bodyView.setText(nativeAdData.getDescription());
        PAGImageItem icon = nativeAdData.getIcon();
        String iconUrl = icon != null ? icon.getImageUrl() : null;
        if (iconUrl != null && iconUrl.length() > 0) {
            ImageLoader.load(icon.getImageUrl(), iconView);
        }
        String buttonName = nativeAdData.getButtonText();
        if (buttonName != null) {
            callToActionView.setText(buttonName);
        }
        PangleNativeAdView.addAdLogoView(adChoicesView, nativeAdData.getAdLogoView(), Gravity.START);

        ComponentActivity.Api19Impl.R1(attributes, adView, iconView, headlineView,
                null, null, null, null,
                bodyView, callToActionView);

        // Register the clickable views.
        List<View> clickViews = Arrays.asList(headlineView, iconView, callToActionView);
        // Same registration as the large layout, and the listener is likewise null when called
        // from populateMediumNativeAdView.
        pagNativeAd.registerViewForInteraction(adView, clickViews,
                Collections.singletonList(callToActionView), null,
                adInteractionListener);
    }

    /**
     * Shows an already loaded banner ad in bannerView. It returns true only for a PAGBannerAd
     * whose getBannerView is non-null. Any other object or a null banner view returns false
     * without touching bannerView, and a thrown exception also returns false.
     */
    @Override
    public boolean populateBannerView(Object nativeBanner, ViewGroup bannerView) {
        try {
            if (isPAGBannerAd(nativeBanner)) {
                PAGBannerAd config = (PAGBannerAd) nativeBanner;
                View adContainer = config.getBannerView();
                if (adContainer != null) {
                    bannerView.removeAllViews();
                    bannerView.addView(adContainer);
                    // Tagged the same way as in addPangleBanner, so adDestroy can release this ad
                    // too.
                    bannerView.setTag(PANGLE_EXPRESS, config);
                    bannerView.setVisibility(View.VISIBLE);
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Fills adView from a loaded native ad without an interaction listener. It returns false when
     * the object is not a PAGNativeAd or population throws, in which case adView may already be
     * partly filled.
     */
    @Override
    public boolean populateMediumNativeAdView(Object nativeAd, PangleNativeAdView adView, AdOwner attributes) {
        try {
            if (isPAGNativeAd(nativeAd)) {
                populateMediumNativeAdView0((PAGNativeAd) nativeAd, adView, attributes, null);
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Large-layout counterpart of populateMediumNativeAdView, with the same false cases.
     */
    @Override
    public boolean populateLargeNativeAdView(Object nativeAd, PangleNativeAdView adView, AdOwner attributes) {
        try {
            if (isPAGNativeAd(nativeAd)) {
                populateLargeNativeAdView0((PAGNativeAd) nativeAd, adView, attributes, null);
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Destroys the banner ad stored under PANGLE_EXPRESS. It does nothing when the container is
     * null or has no children, even if the tag still holds an ad. A tag that is not a PAGBannerAd
     * is ignored.
     */
    @Override
    public void adDestroy(ViewGroup adContainer) {
        if (adContainer == null || adContainer.getChildCount() <= 0) return;
        try {
            Object tag = adContainer.getTag(PANGLE_EXPRESS);
            if (tag instanceof PAGBannerAd) ((PAGBannerAd) tag).destroy();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void addBanner(Context context, ViewGroup adContainer, AdOwner attributes, AdContainerCallback listener) {
        // The standard 320x50 size falls through to pangleBannerId in addPangleBanner.
        addPangleBanner(context, adContainer, PAGBannerSize.BANNER_W_320_H_50, attributes, listener);
    }

    @Override
    public void addBanner(Context context, ViewGroup adContainer, AdContainerCallback listener) {
        // Overloads without attributes pass null, which then reaches AdStateChecker.shouldSkipView
        // when the banner loads.
        addBanner(context, adContainer, null, listener);
    }

    @Override
    public void addLargeBanner(Context context, ViewGroup adContainer, AdOwner attributes, AdContainerCallback listener) {
        // The 728x90 size maps to pangleLargeBannerId.
        addPangleBanner(context, adContainer, PAGBannerSize.BANNER_W_728_H_90, attributes, listener);
    }

    @Override
    public void addLargeBanner(Context context, ViewGroup adContainer, AdContainerCallback listener) {
        addLargeBanner(context, adContainer, null, listener);
    }

    @Override
    public void addRectangleBanner(Context context, ViewGroup adContainer, AdOwner attributes, AdContainerCallback listener) {
        // The 300x250 size maps to pangleMediumBannerId.
        addPangleBanner(context, adContainer, PAGBannerSize.BANNER_W_300_H_250, attributes, listener);
    }

    @Override
    public void addRectangleBanner(Context context, ViewGroup adContainer, AdContainerCallback listener) {
        addRectangleBanner(context, adContainer, null, listener);
    }

    @Override
    public void addNative(Context context, ViewGroup adContainer, AdOwner attributes, AdContainerCallback listener) {
        // Full native ad, using pangleNativeId with the large layout and its media view.
        addNativeAd(context, adContainer, AdConfig.pangleNativeId, false, attributes, listener);
    }

    @Override
    public void addNativeBanner(Context context, ViewGroup adContainer, AdOwner attributes, AdContainerCallback listener) {
        // Compact native ad, using pangleNativeBannerId with the banner layout and no media view.
        addNativeAd(context, adContainer, AdConfig.pangleNativeBannerId, true, attributes, listener);
    }

}
