/*
 * Shows an exit dialog, as a bottom sheet or an alert dialog, with exit and dismiss buttons and a
 * large native ad. loadExitAd requests an ad through loadBannerAd only until a request is
 * outstanding or has succeeded. Later calls reuse a stored ad from nativeAds through
 * populateNextAd, or fall back to showExitAdPlaceholder.
 */
package androidx.appcompat.app;

import android.view.View;
import android.view.ViewGroup;

import unnamed.ComponentActivity;
import androidx.appcompat.mad.widget.FrameAdLayout;

import java.util.Objects;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.miracast.screen.mirroring.remote.casttotv.R;
import unnamed.AdConfig;
import unnamed.AdContainerCallback;
import unnamed.AdLayoutConfig;
import unnamed.AdNetwork;
import unnamed.AdOwner;
import unnamed.AdStateChecker;
import unnamed.BottomSheetShowListener;
import unnamed.DialogDismissListener;
import unnamed.ExitClickListener;
import unnamed.IntUtils;

public class ExitAdActivity extends NativeAdRecyclerActivity {

    public static final int N = 0;
    /**
     * Set before the first request and cleared only when a load fails, so reopening the dialog
     * during or after a load does not request again.
     */
    public boolean exitAdRequested = false;

    public final void loadExitAd(FrameAdLayout adLayout) {
        if (ComponentActivity.Api19Impl.Y0(this)) {
            adLayout.post(adLayout.g);
            return;
        }

        // One config serves both the fresh load and the reuse path, and populateNextAd is always
        // called with type 3.
        AdLayoutConfig config = new AdLayoutConfig();
        config.madLayout = R.layout.ap_exit_ad_mad_native_large;
        config.unifiedLayout = R.layout.ap_exit_ad_unified_large;
        config.pangleLayout = R.layout.ap_exit_ad_pangle_native_large;
        config.large = true;

        if (!this.exitAdRequested) {
            this.exitAdRequested = true;
            loadBannerAd(adLayout, new AdStateChecker(), new AdContainerCallback() {

                @Override
                public void onAdFailedToLoad(AdNetwork network, ViewGroup adContainer, String msg) {
                    ExitAdActivity.this.exitAdRequested = false;
                }

                @Override
                public void onAdLoaded(AdNetwork network, ViewGroup adContainer, Object adObject) {
                    // Ads are stored and populated only while Z0 holds for this activity. A null
                    // ad object is not stored, but populateNextAd still runs.
                    if (ComponentActivity.Api19Impl.Z0(ExitAdActivity.this)) {
                        NativeAdRecyclerActivity activity = ExitAdActivity.this;
                        Objects.requireNonNull(activity);
                        if (adObject != null) {
                            try {
                                activity.nativeAds.add(adObject);
                            } catch (Throwable unused) {}
                        }
                        ExitAdActivity.this.populateNextAd(adContainer, 3, config);
                    }
                }
            });
        } else if (nativeAds.size() > 0) {
            // Uses the placeholder when populateNextAd returns false.
            if (!populateNextAd(adLayout.getMonetizeView(), 3, config)) {
                showExitAdPlaceholder(adLayout, config);
            }
        } else {
            // A request was already made and nothing is stored, so only the placeholder is shown.
            showExitAdPlaceholder(adLayout, config);
        }
    }

    /**
     * Shows the shimmer or posts g based on isAdBlocked, then draws a placeholder for fixed type 2 when
     * placeholders are enabled.
     */
    public final void showExitAdPlaceholder(FrameAdLayout adLayout, AdOwner adOwner) {
        boolean adBlocked = isAdBlocked();
        if (adBlocked) {
            adLayout.post(adLayout.g);
        } else {
            adLayout.setDefaultShimmerTimeout();
        }
        ViewGroup templateView = adLayout.getTemplateView();
        if (AdConfig.placeholderEnabled) {
            int ordinal = IntUtils.ordinalOf(2);
            if (ordinal == 0) {
                ComponentActivity.Api19Impl.f(this, templateView, 1, true, adOwner, null);
            } else if (ordinal == 1) {
                ComponentActivity.Api19Impl.f(this, templateView, 3, true, adOwner, null);
            } else {
                ComponentActivity.Api19Impl.f(this, templateView, 2, true, adOwner, null);
            }
        }
    }

    /**
     * Both variants use the same exit and dismiss ids and call loadExitAd on ap_ad_layout, so the
     * ad load starts before the dialog is shown. The bottom sheet wires an ExitClickListener to
     * both buttons, and the alert dialog a DialogDismissListener.
     */
    public void showExitDialog(boolean bottomSheet) {
        View root;
        if (bottomSheet) {
            root = View.inflate(this, R.layout.ap_exit_ad_bottom_sheet_dialog, null);
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.AppAdBottomSheetDialog);
            bottomSheetDialog.setContentView(root);
            bottomSheetDialog.setOnShowListener(BottomSheetShowListener.INSTANCE);
            ExitClickListener clickListener = new ExitClickListener(this, bottomSheetDialog);
            root.findViewById(R.id.ap_ad_exit).setOnClickListener(clickListener);
            root.findViewById(R.id.ap_ad_dismiss).setOnClickListener(clickListener);
            loadExitAd(root.findViewById(R.id.ap_ad_layout));
            bottomSheetDialog.show();
            return;
        }
        root = View.inflate(this, R.layout.ap_exit_ad_dialog, null);
        WeakAlertDialog dialog1 = new WeakAlertDialog.Builder(this, R.style.AppAdDialog).setView(root).create();
        DialogDismissListener clickListener2 = new DialogDismissListener(this, dialog1);
        root.findViewById(R.id.ap_ad_exit).setOnClickListener(clickListener2);
        root.findViewById(R.id.ap_ad_dismiss).setOnClickListener(clickListener2);
        loadExitAd(root.findViewById(R.id.ap_ad_layout));
        dialog1.show();
    }
}
