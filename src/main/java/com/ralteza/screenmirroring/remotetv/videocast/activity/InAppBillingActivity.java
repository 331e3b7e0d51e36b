/*
 * Runs a paywall screen that offers a yearly subscription, a monthly subscription and a lifetime
 * one-time purchase through a BillingHelper. onCreate binds the views and gives the helper its SKU
 * lists and three callbacks. onResume creates or reconnects the underlying billing client, and
 * onDestroy clears the helper's collections and ends the connection. When product details arrive,
 * billingReady is set and prices are written into the plan labels. Purchase history and consume
 * results go through applyPurchaseState, which stores the premium flag in shared preferences and
 * may show a premium or pending-purchase dialog. Leaving by back or the cancel icon may first show
 * a discounted-yearly sale dialog.
 */
package com.ralteza.screenmirroring.remotetv.videocast.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.WeakAlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.miracast.screen.mirroring.remote.casttotv.R;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AdConfig;
import unnamed.ActivityInAppBillingBinding;
import unnamed.AdPackageFilter;
import unnamed.Analytics;
import unnamed.BillingClient;
import unnamed.BillingClientImpl;
import unnamed.BillingHelper;
import unnamed.BillingRunnable;
import unnamed.CloseDialogClickListener;
import unnamed.ConsumeCallback;
import unnamed.DialogPremiumBinding;
import unnamed.DismissDialogClickListener;
import androidx.core.text.HtmlCompat;
import unnamed.IncludeBackgroundBinding;
import unnamed.PendingPurchaseClickListener;
import unnamed.ProductDetailsInfo;
import unnamed.PurchaseHistoryCallback;
import unnamed.PurchaseResult;
import unnamed.PurchasesUpdatedListener;
import unnamed.SaleBuyClickListener;
import unnamed.SkuDetailsCallback;
import unnamed.SkuDetailsInfo;

/**
 * Handles its own clicks: onCreate registers this activity on the cancel icon and the three plan
 * buttons.
 */
public class InAppBillingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set once in onCreate; every later method reads its views through this binding.
     */
    public ActivityInAppBillingBinding binding;

    /**
     * Created in onCreate; its underlying billing client is built or reconnected in onResume and
     * released in onDestroy.
     */
    public BillingHelper billingClient;
    /**
     * True only after a product-details callback delivered a non-empty list; updatePrices and
     * showSaleDialog read no product details while it is false.
     */
    public boolean billingReady;
    public int selectedPlan;
    /**
     * Opaque ARGB colours: the chosen plan's price label gets selectedColor and the other two
     * labels get unselectedColor.
     */
    public int selectedColor = 0xff0080ff;
    public int unselectedColor = 0xff000000;

    /**
     * 当前skus
     */
    public static final List<String> inAppSkus = Collections.singletonList(
            "iap_lifetime"
    );
    /**
     * sub_year and sub_month back the plan buttons, while sub_year_sale_50 is read only by
     * showSaleDialog. applyPurchaseState treats a completed purchase of any SKU in this list or in
     * inAppSkus as premium.
     */
    public static final List<String> subscriptionSkus = Arrays.asList(
            "sub_year",
            "sub_month",
            "sub_year_sale_50"
    );


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.init(this);
        View rootView = getLayoutInflater().inflate(R.layout.activity_inapp_billing, null, false);
        // Holds the ID of the latest lookup, so when a lookup returns null the exception after the
        // nested checks can name that view's resource.
        int id;
        View bgBtnLifeTime = rootView.findViewById(id = R.id.bgBtnLifeTime);
        if (bgBtnLifeTime != null) {
            View bgBtnMonth = rootView.findViewById(id = R.id.bgBtnMonth);
            if (bgBtnMonth != null) {
                View bgBtnYear = rootView.findViewById(id = R.id.bgBtnYear);
                if (bgBtnYear != null) {
                    ConstraintLayout btnLifeTime = rootView.findViewById(id = R.id.btnLifeTime);
                    if (btnLifeTime != null) {
                        ConstraintLayout btnSubMonth = rootView.findViewById(id = R.id.btnSubMonth);
                        if (btnSubMonth != null) {
                            ConstraintLayout btnSubYear = rootView.findViewById(id = R.id.btnSubYear);
                            if (btnSubYear != null) {
                                ImageView imgCancel = rootView.findViewById(id = R.id.imgCancel);
                                if (imgCancel != null) {
                                    ImageView imgStateMonth = rootView.findViewById(id = R.id.imgStateMonth);
                                    if (imgStateMonth != null) {
                                        ImageView imgStateOneTime = rootView.findViewById(id = R.id.imgStateOneTime);
                                        if (imgStateOneTime != null) {
                                            ImageView imgStateYear = rootView.findViewById(id = R.id.imgStateYear);
                                            if (imgStateYear != null) {
                                                View includeBackground = rootView.findViewById(id = R.id.includeBackground);
                                                if (includeBackground != null) {
                                                    // The included background view is itself the
                                                    // ImageView, so it fills both slots of its binding.
                                                    ImageView backgroundImage = (ImageView) includeBackground;
                                                    IncludeBackgroundBinding includeBackgroundBinding = new IncludeBackgroundBinding(backgroundImage, backgroundImage);
                                                    Toolbar ivToolbar = rootView.findViewById(id = R.id.ivToolbar);
                                                    if (ivToolbar != null) {
                                                        TextView tvText = rootView.findViewById(id = R.id.text);
                                                        if (tvText != null) {
                                                            TextView tvMonth = rootView.findViewById(id = R.id.tvMonth);
                                                            if (tvMonth != null) {
                                                                TextView tvMonth2 = rootView.findViewById(id = R.id.tvMonth2);
                                                                if (tvMonth2 != null) {
                                                                    TextView tvOneTime = rootView.findViewById(id = R.id.tvOneTime);
                                                                    if (tvOneTime != null) {
                                                                        TextView tvOneTime2 = rootView.findViewById(id = R.id.tvOneTime2);
                                                                        if (tvOneTime2 != null) {
                                                                            TextView tvTerms = rootView.findViewById(id = R.id.tvTerms);
                                                                            if (tvTerms != null) {
                                                                                TextView tvYear = rootView.findViewById(id = R.id.tvYear);
                                                                                if (tvYear != null) {
                                                                                    TextView tvYear2 = rootView.findViewById(id = R.id.tvYear2);
                                                                                    if (tvYear2 != null) {
                                                                                        // Reached only when every lookup above succeeded.
                                                                                        // The layout root must be a FrameLayout, or this
                                                                                        // cast throws.
                                                                                        FrameLayout root = (FrameLayout) rootView;
                                                                                        binding = new ActivityInAppBillingBinding(root, bgBtnLifeTime, bgBtnMonth, bgBtnYear,
                                                                                                btnLifeTime, btnSubMonth, btnSubYear, imgCancel, imgStateMonth,
                                                                                                imgStateOneTime, imgStateYear, includeBackgroundBinding, ivToolbar, tvText,
                                                                                                tvMonth, tvMonth2, tvOneTime, tvOneTime2, tvTerms,
                                                                                                tvYear, tvYear2);
                                                                                        setContentView(root);
                                                                                        // Guards both static SKU lists before they are
                                                                                        // handed to the helper.
                                                                                        if (BillingHelper.isNull(inAppSkus)) {
                                                                                            throw new NullPointerException("skus must be not null");
                                                                                        }
                                                                                        if (BillingHelper.isNull(subscriptionSkus)) {
                                                                                            throw new NullPointerException("skus must be not null");
                                                                                        }
                                                                                        billingClient = new BillingHelper(inAppSkus, null, subscriptionSkus);
                                                                                        billingClient.publicKey = "YOUR_LICENSE_PUBLIC_KEY";
                                                                                        // These callback fields are instance field
                                                                                        // initialisers, so they already exist when onCreate
                                                                                        // runs, even though they are declared further down.
                                                                                        // They set billingReady and call updatePrices or
                                                                                        // applyPurchaseState.
                                                                                        billingClient.skuDetailsListener = skuDetailsListener;
                                                                                        billingClient.purchaseHistoryListener = purchaseHistoryListener;
                                                                                        billingClient.consumeListener = consumeListener;

                                                                                        // Only these four views get this handler, and
                                                                                        // onClick ignores any other ID.
                                                                                        binding.imgCancel.setOnClickListener(this);
                                                                                        binding.btnSubMonth.setOnClickListener(this);
                                                                                        binding.btnSubYear.setOnClickListener(this);
                                                                                        binding.btnLifeTime.setOnClickListener(this);
                                                                                        return;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null. At that point id still holds the ID that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onBackPressed() {
        // When ComponentActivity.Api19Impl.Y0 returns true, the default back handling runs.
        // Otherwise the sale dialog is offered, and it finishes the activity itself when no sale
        // details are available.
        if (ComponentActivity.Api19Impl.Y0(this)) {
            super.onBackPressed();
        } else {
            showSaleDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BillingHelper helper = billingClient;
        if (helper != null) {
            // The client is created lazily here and set back to null in onDestroy. Creating it
            // requires the helper's purchases-updated listener; without one, an
            // IllegalArgumentException stops the resume.
            if (helper.billingClient == null) {
                PurchasesUpdatedListener purchasesUpdatedListener = helper.purchasesUpdatedListener;
                if (purchasesUpdatedListener == null) {
                    throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                }
                helper.billingClient = new BillingClientImpl(true, this, purchasesUpdatedListener);
            }
            // A client that is not ready is reconnected, and errors from startConnection are
            // swallowed, so the next onResume simply tries again. A ready client is not
            // reconnected; if a details callback is still registered, BillingRunnable(helper, 2)
            // is posted to BillingHelper.mainHandler instead.
            if (!helper.billingClient.isReady()) {
                // 1: connection is already being established
                if (helper.billingClient.getConnectionState() != 1) {
                    try {
                        helper.billingClient.startConnection(helper.connectionListener);
                    } catch (Throwable ignored) {
                    }
                }
            } else if (helper.skuDetailsListener != null) {
                BillingHelper.mainHandler.post(new BillingRunnable(helper, 2));
            }
        }
    }

    @Override
    public void onDestroy() {
        BillingHelper helper = billingClient;
        if (helper != null) {
            // Dropping skuDetailsListener also stops onResume from posting further details
            // requests for this helper.
            helper.isActive = false;
            helper.skuDetailsListener = null;
            // Any Throwable from the clears is swallowed. If one clear throws, the clears after it
            // in this block are skipped.
            try {
                helper.inAppSkus.clear();
                helper.consumableSkus.clear();
                helper.subscriptionSkus.clear();
                helper.skuDetails.clear();
                helper.purchases.clear();
            } catch (Throwable ignored) {
            }
            // The connection is ended only when the client is ready, but the reference is nulled
            // in every case, so the next onResume builds a fresh client.
            BillingClient client = helper.billingClient;
            if (client != null && client.isReady()) {
                try {
                    helper.billingClient.endConnection();
                } catch (Throwable ignored) {
                }
            }
            helper.billingClient = null;
        }
        super.onDestroy();
    }

    public final SkuDetailsCallback skuDetailsListener = new SkuDetailsCallback() {
        @Override
        public void onSkuDetailsResponse(@Nullable List<SkuDetailsInfo> skuDetailsList) {
            // A null or empty list leaves billingReady false, and updatePrices then returns
            // without touching the labels.
            billingReady = (skuDetailsList != null && skuDetailsList.size() > 0);
            updatePrices();
        }
    };

    public final PurchaseHistoryCallback purchaseHistoryListener = new PurchaseHistoryCallback() {
        @Override
        public void onPurchaseHistoryResponse(@NonNull PurchaseResult purchaseResult) {
            // History results pass openInappBilling as true, so a completed known purchase can
            // open the premium dialog.
            applyPurchaseState(InAppBillingActivity.this, purchaseResult, true, true);
        }
    };

    public final ConsumeCallback consumeListener = new ConsumeCallback() {
        @Override
        public void onConsumeResponse(@NonNull PurchaseResult purchase) {
            // Consume results update the stored premium flag and can still show the pending
            // dialog. They never show the premium dialog, because openInappBilling is false here.
            applyPurchaseState(InAppBillingActivity.this, purchase, true, false);
        }
    };

    @Override
    public void onClick(View views) {
        // Each plan button starts its purchase first and then highlights itself, whatever
        // startPurchase reported.
        switch (views.getId()) {
            case R.id.imgCancel:
                // Same rule as onBackPressed, except that finish() is called directly instead of
                // the default back handling.
                if (ComponentActivity.Api19Impl.Y0(this)) {
                    finish();
                } else {
                    showSaleDialog();
                }
                break;
            case R.id.btnSubYear:

                startPurchase("sub_year");
                setPlanSelected(binding.bgBtnYear, binding.imgStateYear, true);
                setPlanSelected(binding.bgBtnMonth, binding.imgStateMonth, false);
                setPlanSelected(binding.bgBtnLifeTime, binding.imgStateOneTime, false);
                binding.tvYear.setTextColor(selectedColor);
                binding.tvMonth.setTextColor(unselectedColor);
                binding.tvOneTime.setTextColor(unselectedColor);
                break;
            case R.id.btnSubMonth:

                startPurchase("sub_month");
                setPlanSelected(binding.bgBtnYear, binding.imgStateYear, false);
                setPlanSelected(binding.bgBtnMonth, binding.imgStateMonth, true);
                setPlanSelected(binding.bgBtnLifeTime, binding.imgStateOneTime, false);
                binding.tvMonth.setTextColor(selectedColor);
                binding.tvYear.setTextColor(unselectedColor);
                binding.tvOneTime.setTextColor(unselectedColor);
                break;
            case R.id.btnLifeTime:
                startPurchase("iap_lifetime");
                setPlanSelected(binding.bgBtnYear, binding.imgStateYear, false);
                setPlanSelected(binding.bgBtnMonth, binding.imgStateMonth, false);
                setPlanSelected(binding.bgBtnLifeTime, binding.imgStateOneTime, true);
                binding.tvOneTime.setTextColor(selectedColor);
                binding.tvYear.setTextColor(unselectedColor);
                binding.tvMonth.setTextColor(unselectedColor);
                break;
            default:
                return;
        }
    }

    /**
     * launchPurchaseFlow is called only for a non-empty SKU with a helper present. Any other
     * result code, an empty SKU or a missing helper passes R.string.iap_billing_error to
     * ComponentActivity.Api19Impl.l2.
     */
    public final void startPurchase(String sku) {
        if (!AdPackageFilter.isEmpty(sku) && billingClient != null) {
            int success = billingClient.launchPurchaseFlow(this, sku);
            // 0: OK, 7: item already owned
            if (success != 0 && success != 7) {
                ComponentActivity.Api19Impl.l2(InAppBillingActivity.this, R.string.iap_billing_error);
            }
        } else {
            ComponentActivity.Api19Impl.l2(InAppBillingActivity.this, R.string.iap_billing_error);
        }
    }

    /**
     * When selected, the plan's background view is shown and the icon becomes the green check.
     * When unselected, the background is GONE, so it takes no layout space, and the icon becomes a
     * transparent circle.
     */
    public final void setPlanSelected(View planContainer, ImageView statusIcon, boolean isSelected) {
        planContainer.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        statusIcon.setImageResource(isSelected ? R.drawable.ic_check_green_18dp : R.drawable.circle_background_transparent);
    }

    public final void showSaleDialog() {
        // The sale dialog needs both loaded details and a sub_year_sale_50 entry; without them,
        // the activity finishes at once.
        SkuDetailsInfo details = billingReady && billingClient != null ? billingClient.getSkuDetails("sub_year_sale_50") : null;
        if (details != null) {
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_single_subscriptions, null, false);
            int id;
            // Same tracked-ID lookup as in onCreate: a missing view throws with its resource name.
            TextView btnBuy = dialogView
                    .findViewById(id = R.id.btn_sub_year);
            if (btnBuy != null) {
                LottieAnimationView img_go_premium = dialogView
                        .findViewById(id = R.id.img_go_premium);
                if (img_go_premium != null) {
                    ImageView btnClose = dialogView
                            .findViewById(id = R.id.ivDismissDialog);
                    if (btnClose != null) {
                        TextView tv_sub_year = dialogView
                                .findViewById(id = R.id.sub_year_price);
                        if (tv_sub_year != null) {
                            TextView tvTitle = dialogView
                                    .findViewById(id = R.id.text_title);
                            if (tvTitle != null) {
                                TextView tvYearOriginal = dialogView
                                        .findViewById(id = R.id.tvYearOriginal);
                                if (tvYearOriginal != null) {
                                    TextView tvYearSale = dialogView
                                            .findViewById(id = R.id.tvYearSale);
                                    if (tvYearSale != null) {
                                        ScrollView rootView = (ScrollView) dialogView;
                                        String text = getString(R.string.iap_sale_title);
                                        // API 24 and up parse with HtmlCompat using flags 0; older
                                        // versions fall back to the one-argument Html.fromHtml.
                                        tvTitle.setText(Build.VERSION.SDK_INT >= 24 ? HtmlCompat.fromHtml(text, 0) : Html.fromHtml(text));
                                        // tvYearOriginal shows the actual sale price, while
                                        // tvYearSale shows a doubled, struck-through price. For
                                        // example, 12,990,000 micros becomes 12 whole units by
                                        // long division, 50 / 100f is 0.5, and 12 / 0.5 = 24.0,
                                        // which is printed as 24 plus the currency code.
                                        tvYearOriginal.setText(formatPrice(details));
                                        tvYearSale.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                                        tvYearSale.setText(new DecimalFormat("###,###").format((long) (details.priceAmountMicros / 1000000L / (50 / 100f))) + " " + details.priceCurrencyCode);

                                        // Both click handlers are built with this activity and the
                                        // dialog. After show(), the method returns and the
                                        // activity stays open.
                                        WeakAlertDialog rateDialog = new WeakAlertDialog.Builder(this, R.style.CustomAlertDialogTheme)
                                                .setView(rootView)
                                                .create();

                                        btnBuy.setOnClickListener(new SaleBuyClickListener(this, rateDialog));
                                        btnClose.setOnClickListener(new DismissDialogClickListener(this, rateDialog));
                                        rateDialog.show();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String missingId = dialogView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only when sale details are missing.
        finish();
    }

    public static void applyPurchaseState(InAppBillingActivity activity, PurchaseResult purchaseResult, boolean balloon, boolean openInappBilling) {
        // A null result counts as state 0 with no SKU. The premium flag is then stored as false,
        // and no dialog is shown.
        int state = purchaseResult != null ? purchaseResult.state : 0;
        ProductDetailsInfo productDetails = purchaseResult != null ? purchaseResult.productDetails : null;
        String sku = productDetails != null ? productDetails.sku : null;
        // state 1: purchased, state 2: pending
        boolean isPurchased = (state == 1 && sku != null && sku.length() > 0) && (subscriptionSkus.contains(sku) || inAppSkus.contains(sku));
        SharedPreferences purchaseRef = null;
        try {
            purchaseRef = activity.getSharedPreferences("ap_ads_preferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = purchaseRef != null ? purchaseRef.edit() : null;
            if (editor != null) {
                // The flag is written on every call, so any result that is not a completed known
                // purchase overwrites an earlier true with false.
                editor.putBoolean("key_ad_premium", isPurchased).apply();
            }
        } catch (Throwable t) {
            // Preference failures are only printed; they do not stop the dialog logic below.
            t.printStackTrace();
        }

        if (isPurchased && openInappBilling) {
            // The premium dialog is non-cancelable and is shown only when
            // ComponentActivity.Api19Impl.Z0 returns true. Any error while inflating or showing it
            // is swallowed.
            if (ComponentActivity.Api19Impl.Z0(activity)) {
                try {
                    DialogPremiumBinding dialogPremiumBinding = DialogPremiumBinding.inflate(activity.getLayoutInflater());
                    WeakAlertDialog dialog = new WeakAlertDialog.Builder(activity, R.style.CustomAlertDialogTheme)
                            .setCancelable(false)
                            .setView(dialogPremiumBinding.root)
                            .create();
                    dialogPremiumBinding.btnClose.setOnClickListener(new CloseDialogClickListener(dialog));
                    dialog.show();
                } catch (Throwable ignored) {
                }
            }
        } else if (state == 2) {
            // Reached for state 2. The exit button has no listener, and OK hands the activity,
            // balloon and the SKU to PendingPurchaseClickListener.
            new WeakAlertDialog.Builder(activity)
                    .setTitle(R.string.iap_title_pending_purchase)
                    .setMessage(R.string.iap_message_pending_purchase)
                    .setCancelable(false)
                    .setNegativeButton(R.string.dialog_button_exit, null)
                    .setPositiveButton(R.string.dialog_button_ok, new PendingPurchaseClickListener(activity, balloon, sku))
                    .show();
        }
    }

    public final String formatPrice(SkuDetailsInfo details) {
        // Whole units only: micros are divided by 1,000,000 with long division, then grouped by
        // thousands using the default locale's separator. For example, 1,234,560,000 micros in JPY
        // gives "1,234 JPY", and 4,990,000 gives "4" plus the code.
        return new DecimalFormat("###,###").format(details.priceAmountMicros / 1000000L) + " " + details.priceCurrencyCode;
    }

    /**
     * Synchronized on the activity. Nothing is updated unless all three plan SKUs have details, so
     * the labels keep their layout text until then.
     */
    public synchronized void updatePrices() {
        SkuDetailsInfo oneTimeDetails;
        SkuDetailsInfo yearlyDetails = null;
        SkuDetailsInfo monthlyDetails = null;
        yearlyDetails = billingReady && billingClient != null ? billingClient.getSkuDetails("sub_year") : null;
        monthlyDetails = billingReady && billingClient != null ? billingClient.getSkuDetails("sub_month") : null;
        oneTimeDetails = billingReady && billingClient != null ? billingClient.getSkuDetails("iap_lifetime") : null;
        if (yearlyDetails == null || monthlyDetails == null || oneTimeDetails == null) {
            return;
        }
        // Each plan label combines a formatted price with its period suffix.
        binding.tvYear.setText(getString(R.string.iap_sub_year, formatPrice(yearlyDetails)) + "/" + getString(R.string.iap_sub_yearly));
        binding.tvMonth.setText(getString(R.string.iap_sub_month_details, formatPrice(monthlyDetails)) + "/" + getString(R.string.iap_sub_month));
        binding.tvOneTime.setText(formatPrice(oneTimeDetails) + "/" + getString(R.string.iap_life_time));

        // The terms text embeds the yearly and monthly prices plus AdConfig.privacyUrl, then is
        // parsed as HTML the same way as the sale title.
        String message = getString(R.string.str_sub_info, formatPrice(yearlyDetails), formatPrice(monthlyDetails), AdConfig.privacyUrl);
        Spanned text = Build.VERSION.SDK_INT >= 24 ? HtmlCompat.fromHtml(message, 0) : Html.fromHtml(message);

        // LinkMovementMethod makes links parsed from the HTML respond to taps inside the TextView.
        binding.tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvTerms.setText(text);
    }
}
