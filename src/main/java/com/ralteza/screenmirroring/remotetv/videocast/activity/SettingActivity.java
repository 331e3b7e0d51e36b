/*
 * Settings screen that binds a fixed set of views from activity_setting, routes their clicks
 * through one onClick, and loads a native ad into the included ad view. Each required view is
 * checked, and a missing one throws naming its resource. Y0 decides whether the VIP row and a
 * spacer view show, and whether the scroll area gets a 60dp top margin. Rows open instruction
 * screens, feedback, evaluate, share, the privacy page, a version message or the billing screen.
 * The feedback, evaluate, share and privacy rows set externalLaunch first.
 */
package com.ralteza.screenmirroring.remotetv.videocast.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.ComponentActivity;

import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.view.InsetsBarLayout;

import unnamed.AdConfig;
import unnamed.IncludeAdViewBinding;
import unnamed.Analytics;
import unnamed.ExitConfirmListener;
import unnamed.StringTable;
import unnamed.UrlEncoder;

/**
 * Acts as the click listener for all nine clickable views set in onCreate, each matched by ID in
 * onClick.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.init(this);

        final View parentLayout;
        parentLayout = getLayoutInflater().inflate(R.layout.activity_setting, null, false);

        IncludeAdViewBinding adBinding;
        View fakeAdView;
        FrameLayout bannerAdContainer;
        ImageView imgBtnPro;
        ImageView id_back;
        ScrollView llRoot;
        TextView tvConnection;
        TextView tvEvaluate;
        TextView tvFeedback;
        TextView tvInstructions;
        TextView tvPolicy;
        TextView tvShare;
        TextView tvVersion;
        InsetsBarLayout vStatusBar;

        // Views are checked in this fixed order. The first absent one ends onCreate with a
        // NullPointerException naming it, before setContentView runs. bottom_view is only checked,
        // never used afterwards.
        FrameLayout id_vipFakeTitle = parentLayout.findViewById(R.id.bottom_view);
        if (id_vipFakeTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parentLayout.getResources().getResourceName(R.id.bottom_view)));
        }
        fakeAdView = parentLayout.findViewById(R.id.fakeView2);
        if (fakeAdView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parentLayout.getResources().getResourceName(R.id.fakeView2)));
        }

        imgBtnPro = parentLayout.findViewById(R.id.imgBtnPro);
        if (imgBtnPro == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parentLayout.getResources().getResourceName(R.id.imgBtnPro)));
        }
        View inflate = parentLayout.findViewById(R.id.includeAdView);
        if (inflate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parentLayout.getResources().getResourceName(R.id.includeAdView)));
        }
        // The binding exposes frameAdLayout, which loadNativeAd uses below.
        adBinding = IncludeAdViewBinding.bind(inflate);

        id_back = parentLayout.findViewById(R.id.ivBack);
        if (id_back == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parentLayout.getResources().getResourceName(R.id.ivBack)));
        }

        llRoot = parentLayout.findViewById(R.id.llFunc);
        if (llRoot == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parentLayout.getResources().getResourceName(R.id.llFunc)));
        }

        // llVip is held as bannerAdContainer, and its clicks reach onClick under R.id.llVip.
        bannerAdContainer = parentLayout.findViewById(R.id.llVip);
        if (bannerAdContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parentLayout.getResources().getResourceName(R.id.llVip)));
        }

        tvConnection = parentLayout.findViewById(R.id.tvConnection);
        if (tvConnection == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parentLayout.getResources().getResourceName(R.id.tvConnection)));
        }

        tvEvaluate = parentLayout.findViewById(R.id.tvEvaluate);
        if (tvEvaluate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parentLayout.getResources().getResourceName(R.id.tvEvaluate)));
        }

        tvFeedback = parentLayout.findViewById(R.id.tvFeedback);
        if (tvFeedback == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parentLayout.getResources().getResourceName(R.id.tvFeedback)));
        }

        tvInstructions = parentLayout.findViewById(R.id.tvInstructions);
        if (tvInstructions == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parentLayout.getResources().getResourceName(R.id.tvInstructions)));
        }

        tvPolicy = parentLayout.findViewById(R.id.tvPolicy);
        if (tvPolicy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parentLayout.getResources().getResourceName(R.id.tvPolicy)));
        }

        tvShare = parentLayout.findViewById(R.id.tvShare);
        if (tvShare == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parentLayout.getResources().getResourceName(R.id.tvShare)));
        }

        tvVersion = parentLayout.findViewById(R.id.tvVersion);
        if (tvVersion == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parentLayout.getResources().getResourceName(R.id.tvVersion)));
        }

        // vToolbar is only checked for presence.
        vStatusBar = parentLayout.findViewById(R.id.vToolbar);
        if (vStatusBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parentLayout.getResources().getResourceName(R.id.vToolbar)));
        }

        // The root is cast to FrameLayout, so a layout with a different root type would throw
        // ClassCastException here.
        setContentView((FrameLayout) parentLayout);

        bannerAdContainer.setOnClickListener(this);
        tvInstructions.setOnClickListener(this);
        tvConnection.setOnClickListener(this);
        tvFeedback.setOnClickListener(this);
        tvEvaluate.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvPolicy.setOnClickListener(this);
        tvVersion.setOnClickListener(this);
        id_back.setOnClickListener(this);

        loadNativeAd(adBinding.frameAdLayout);

        // When Y0 returns true, the VIP row and fakeView2 are GONE and the top margin below is 0.
        // Otherwise both show and the margin is 60dp.
        boolean hasSuccess = ComponentActivity.Api19Impl.Y0(this);
        bannerAdContainer.setVisibility(hasSuccess ? View.GONE : View.VISIBLE);
        fakeAdView.setVisibility(hasSuccess ? View.GONE : View.VISIBLE);

        // 调整滚动区域的上边距
        try {
            // Only MarginLayoutParams can take margins; any other type, or any Throwable, leaves
            // the layout as inflated.
            ViewGroup.LayoutParams layoutParams = llRoot.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                // 60dp is converted with the display density, for example 180 px at density 3.0.
                int paddingTop = hasSuccess ? 0 :
                    ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, this.getResources().getDisplayMetrics()));
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(llRoot.getLeft(), paddingTop, llRoot.getRight(), 0);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        // Back uses the negated AdConfig.BACK_RESULT, the same value the back icon passes to canShowAd.
        finishWithInterstitial(-AdConfig.BACK_RESULT);
    }

    /**
     * Dispatches on the clicked view's ID; an ID that matches no branch does nothing.
     */
    @Override
    public void onClick(View v) {
        Context context = SettingActivity.this;
        int id = v.getId();
        if (id == R.id.ivBack) {
            int i = -AdConfig.BACK_RESULT;
            // The back icon shows an exit confirmation through display, passing whatever canShowAd
            // returns for the negated back value.
            display(new ExitConfirmListener(this), canShowAd(i));
        } else if (id == R.id.tvInstructions) {
            // The analytics event goes through d1 only when isAdEnabled returns true; navigation
            // happens either way.
            if (isAdEnabled()) {
                Bundle bundle = new Bundle();
                ComponentActivity.Api19Impl.d1(this, "instructions_button_click", bundle);
            }
            Intent intent = new Intent(this, ConnectionInstructionsActivity.class);
            // action_ins is 0 here and 1 for the connection row. Both rows log the same
            // instructions_button_click event name.
            intent.putExtra("action_ins", 0);
            startActivity(intent);
        } else if (id == R.id.tvConnection) {
            if (isAdEnabled()) {
                Bundle bundle = new Bundle();
                ComponentActivity.Api19Impl.d1(this, "instructions_button_click", bundle);
            }
            Intent intent = new Intent(this, ConnectionInstructionsActivity.class);
            intent.putExtra("action_ins", 1);
            startActivity(intent);
        } else if (id == R.id.tvFeedback) {
            // 发送反馈
            externalLaunch = true;
            // Three intents are tried in turn, each built from StringTable entries: an explicit
            // component, then an action intent carrying the URL as an extra and as data, then a
            // single URI built from url and subject. A toast appears only when all three fail.
            final String url = AdConfig.feedback;
            String subject = "com.miracast.screen.mirroring.remote.casttotv";
            // The subject is encoded once here and reused in every attempt.
            subject = UrlEncoder.encode(subject);
            String[] strArr = StringTable.values;
            try {
                Intent intent = new Intent();
                String[] bArr = StringTable.values;
                intent.setClassName(bArr[23], bArr[6]);
                intent.setData(Uri.parse(url));
                intent.putExtra(bArr[29], subject);
                startActivity(intent);
            } catch (Throwable th) {
                try {
                    String[] bArr2 = StringTable.values;
                    Intent intent = new Intent(bArr2[0]);
                    intent.putExtra(bArr2[27], new String[]{url});
                    intent.setDataAndType(Uri.parse(url), bArr2[21]);
                    intent.putExtra(bArr2[3], subject);
                    startActivity(intent);
                } catch (Throwable th2) {
                    String[] bArr3 = StringTable.values;
                    Intent intent = new Intent(bArr3[28]);
                    String[] bArr4 = StringTable.values;
                    // The third attempt joins a StringTable prefix, the url, another entry and the
                    // encoded subject into one URI string.
                    String str = bArr4[15] + url + bArr4[24] + subject;
                    Uri data = Uri.parse(str);
                    intent.setData(data);
                    try {
                        startActivity(intent);
                    } catch (Throwable th3) {
                        Toast.makeText(context, StringTable.values[7], Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (id == R.id.tvEvaluate) {
            // 评价应用
            externalLaunch = true;
            // The action comes from encodedParts[21], and the intent starts in a new task with any
            // existing task cleared.
            String[] strArr = UrlEncoder.encodedParts;
            String param = UrlEncoder.encodedParts[21];
            Intent intent = new Intent(param);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            try {
                String packageName = "com.miracast.screen.mirroring.remote.casttotv";
                // The first attempt uses encodedParts[14] followed by the package name as data. If
                // startActivity throws, the same intent is retried with the encoded package name
                // as data, and a second failure is ignored.
                param = UrlEncoder.encodedParts[14] + packageName;
                Uri data = Uri.parse(param);
                intent.setData(data);
                startActivity(intent);
            } catch (Throwable th) {
                try {
                    String packageName = "com.miracast.screen.mirroring.remote.casttotv";
                    packageName = UrlEncoder.encode(packageName);
                    Uri data = Uri.parse(packageName);
                    intent.setData(data);
                    startActivity(intent);
                } catch (Throwable ignored) {
                }
            }
        } else if (id == R.id.tvShare) {
            // 分享该应用
            externalLaunch = true;
            String[] strArr = StringTable.values;
            try {
                // Unlike the feedback and evaluate rows, this uses the runtime package name. The
                // chooser title, action, MIME type and extra key all come from StringTable
                // entries, and any failure is dropped silently.
                String url = UrlEncoder.encode(getPackageName());
                String[] bArr = StringTable.values;
                String title = bArr[25];
                String param = bArr[13];
                Intent intent = new Intent(param);
                String type = bArr[11];
                intent.setType(type);
                param = bArr[2];
                intent.putExtra(param, url);
                Intent chooser = Intent.createChooser(intent, title);
                startActivity(chooser);
            } catch (Throwable ignored) {
            }
        } else if (id == R.id.tvPolicy) {
            // 打开隐私条款
            externalLaunch = true;
            // The privacy URL from AdConfig is handed to UrlEncoder.openUrl with no fallback in
            // this method.
            final String url = AdConfig.privacyUrl;
            UrlEncoder.openUrl(context, url);
        } else if (id == R.id.tvVersion) {
            // 版本
            String str = getString(R.string.setting_version) + " 1.4.2";
            ComponentActivity.Api19Impl.m2(this, str);
        } else if (id == R.id.llVip) {
            // 开通高级会员
            if (isAdEnabled()) {
                Bundle bundle = new Bundle();
                ComponentActivity.Api19Impl.d1(this, "vip_button_click", bundle);
            }
            Intent intent = new Intent(context, InAppBillingActivity.class);
            startActivity(intent);
        }
    }
}
