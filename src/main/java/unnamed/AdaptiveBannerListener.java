package unnamed;

import android.view.View;
import android.view.ViewGroup;


import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner listener that places the loaded AdView into the container and reports load, failure and
 * open events for the ADM network.
 */
public class AdaptiveBannerListener extends AdListener {

    public final AdOwner owner;
    public final ViewGroup container;
    public final AdView adView;
    public final AdContainerCallback callback;

    // Khởi tạo listener với owner, container, adView, callback
    public AdaptiveBannerListener(AdOwner owner, ViewGroup container, AdView adView, AdContainerCallback callback_type) {
        this.owner = owner;
        this.container = container;
        this.adView = adView;
        this.callback = callback_type;
    }

    // Khi tải quảng cáo lỗi
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Lấy message lỗi và gọi hàm thất bại của Api19Impl
        String msg = ComponentActivity.Api19Impl.c(adError);
        // Load failures report false and an "ADM (AdaptiveBanner): " prefixed message to the
        // callback.
        ComponentActivity.Api19Impl.Z1(
                AdNetwork.ADM,
                false,
                container,
                "ADM (AdaptiveBanner): " + msg,
                callback
        );
    }

    // Khi quảng cáo đã tải xong
    @Override
    public void onAdLoaded() {
        AdNetwork network = AdNetwork.ADM;
        // When this check is true, the view is not attached, but success is still reported.
        if (AdStateChecker.isReleased(owner)) {
            // Gọi ComponentActivity.Api19Impl.a2 để xử lý success
            ComponentActivity.Api19Impl.a2(network, container, adView, callback);
        } else {
            try {
                // The container's old views are removed first, so it holds only this ad.
                container.removeAllViews();
                container.addView(adView);
                container.setVisibility(View.VISIBLE);
                ComponentActivity.Api19Impl.a2(network, container, adView, callback);
            } catch (Throwable t) {
                // An error while attaching is reported as a failure, so the callback never gets
                // success for a view that was not added.
                ComponentActivity.Api19Impl.Z1(
                        network,
                        false,
                        container,
                        "ADM (AdaptiveBanner): " + t.getMessage(),
                        callback
                );
            }
        }
    }

    // Khi người dùng mở quảng cáo (click)
    @Override
    public void onAdOpened() {
        ComponentActivity.Api19Impl.Y1(
                AdNetwork.ADM,
                container,
                callback
        );
    }
}
