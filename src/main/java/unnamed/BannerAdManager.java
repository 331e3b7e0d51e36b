package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;


import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

/**
 * Holds the interstitial frequency rule and pause/resume/destroy handling for banner containers.
 * Context is held weakly, so getContext() may return null.
 */
public class BannerAdManager {

    /** Kết quả của lần quyết định trước; nếu true thì lần gọi kế tiếp trả về false */
    public static boolean skipNextAd = false;

    /** Đếm số lần gọi liên tiếp không trúng random */
    public static int missCount = 0;

    public final AdManager adConfig;

    /** Giữ WeakReference để tránh leak Activity/Context */
    public final WeakReference<Context> contextRef;

    /** Random dùng cho logic tần suất */
    public final Random random = new Random();

    public final Handler mainHandler ;
    /** Manager chính xử lý quảng cáo */
    public final AdDisplay adManager;

    /**
     * Decides whether to show an interstitial. Returns true on a random hit, or on every
     * loadInterval-th consecutive miss. A true result forces the next call to return false. With
     * the defaults (200, 4), nextInt gives 0..199; 50 of those values are divisible by 4, so a hit
     * has a 25% chance.
     */
    public boolean shouldShowInterstitial(int maxChance, int frequency) {
        // 1. Nếu đang skip thì bỏ qua
        if (skipNextAd) {
            skipNextAd = false;
            return false;
        }

        // 2. Lấy tham số từ AdConfig (hoặc dùng mặc định)
        int loadInterval = AdConfig.interstitialInterval;
        // A non-positive interval would make the modulo below divide by zero, so 5 is used
        // instead.
        if (loadInterval <= 0) {
            loadInterval = 5;
        }
        // nextInt needs a positive bound and the modulo needs a non-zero divisor, so zero and
        // negative arguments fall back to defaults.
        int maxChanceVal = (maxChance > 0) ? maxChance : 200;
        int freqVal = (frequency > 0) ? frequency : 4;

        // 3. Random để quyết định show ad
        boolean hit = ((random.nextInt(maxChanceVal)) % freqVal == 0);
        skipNextAd = hit;

        // 4. Nếu không trúng random thì tăng bộ đếm, trúng thì đặt lại
        if (!hit) {
            missCount++;
            // With loadInterval 5, the 5th, 10th, 15th... consecutive miss returns true even
            // though the random roll missed.
            skipNextAd = (missCount % loadInterval == 0);
        } else {
            missCount = 0;
        }

        return skipNextAd;
    }

    /** Khởi tạo BannerAdManager */
    public BannerAdManager(Context context) {
        // Ràng buộc context không null
        Assertions.checkNotNull(context, "context must not be null");
        // Only a weak reference is kept, so later reads of the context can return null once it is
        // collected.
        contextRef = new WeakReference<>(context);

        // Handler chạy trên main thread
        mainHandler = new Handler(Looper.getMainLooper());

        // Tạo adManager chính
        adManager = AdDisplay.getInstance(context);
        adConfig = AdManager.getInstance();
    }

    /** Lấy adManager hiện có hoặc tạo mới nếu null */
    public AdDisplay getAdManager() {
        AdDisplay mgr = adManager;
        return mgr != null ? mgr : AdDisplay.getInstance(getContext());
    }

    /** Trả về context hiện tại */
    public Context getContext() {
        return contextRef.get();
    }

    /** Lấy context thực (nếu context trống thì dùng từ view) */
    public final Context resolveContext(View view) {
        Context ctx = getContext();
        if (ctx == null && view != null) {
            ctx = view.getContext();
        }
        return ctx;
    }

    /** Trả về handler chạy trên main thread */
    public Handler getHandler() {
        Handler h = mainHandler;
        return h != null ? h : new Handler(Looper.getMainLooper());
    }

    /** Load ads với context tùy chỉnh */
    public void loadAd(Context context, boolean preload, AdLoadCallback loadCallback) {
        AdDisplay adManager = getAdManager();
        adManager.preload = preload;
        // Lấy context gốc
        Context baseCtx = getContext();
        // The stored context is preferred. The argument is used only when the weak reference is
        // already cleared.
        if (baseCtx == null && context != null) {
            baseCtx = context;
        }
        // Cập nhật loader với context hiện tại
        adManager.loader.update(adManager.buildRequest(baseCtx), null);
        // Gọi tải ads
        Context finalCtx = getContext();
        if (finalCtx == null && context != null) {
            finalCtx = context;
        }
        adManager.loadAds(finalCtx, loadCallback);
    }

    /** Gọi khi lưu hoặc khôi phục trạng thái instance */
    public void saveState(boolean firstLoad, Bundle bundle) {
        if (!firstLoad) {
            Objects.requireNonNull(getAdManager());
        }
    }

    /** Hủy toàn bộ ads trên các banner container */
    public void destroyAds(Map<String, ViewGroup> bannerMap) {
        if (bannerMap != null) {
            try {
                // The map is cleared only after every container has been handled. If one of them
                // throws, the loop stops, the map keeps its entries and the error is logged only
                // when debugLog is set.
                for (String key : bannerMap.keySet()) {
                    ViewGroup v = bannerMap.get(key);
                    if (v == null) continue;
                    ComponentActivity.Api19Impl.b(v);
                }
                bannerMap.clear();
            } catch (Throwable t) {
                if (AdConfig.adLog) {
                    ComponentActivity.Api19Impl.c1(
                            "Error while destroy ad: " + t.getMessage()
                    );
                }
            }
        }
    }

    /** Pause quảng cáo */
    public void pauseAds(boolean firstLoad, Map<String, ViewGroup> views) {
        if (views != null) {
            try {
                for (String id : views.keySet()) {
                    ViewGroup vg = views.get(id);
                    if (vg == null) continue;
                    ComponentActivity.Api19Impl.e(vg);
                }
            } catch (Throwable t) {
                if (AdConfig.adLog) {
                    ComponentActivity.Api19Impl.c1(
                            "Error while pause ad: " + t.getMessage()

                    );
                }
            }
        }
        // The null check runs only after the first load, because initAdManager sets firstLoad to
        // false.
        if (!firstLoad) {
            Objects.requireNonNull(getAdManager());
        }
    }

    /** Resume quảng cáo */
    public void resumeAds(boolean firstLoad, Map<String, ViewGroup> views) {
        ViewGroup viewGroup;
        if (views != null) {
            try {
                for (String id : views.keySet()) {
                    viewGroup = views.get(id);
                    // Empty containers are skipped. Only the first child is resumed, and only if
                    // it is an AdView or an AdManagerAdView.
                    if (viewGroup == null || viewGroup == null || viewGroup.getChildCount() <= 0) {
                        continue;
                    }
                    // This inner catch lets one failing view be ignored without stopping the
                    // resume of the other containers.
                    try {
                        View cChild = viewGroup.getChildAt(0);
                        if (cChild instanceof AdView) {
                            ((AdView)cChild).resume();
                        } else if (cChild instanceof AdManagerAdView) {
                            ((AdManagerAdView) cChild).resume();
                        }
                    } catch (Throwable ignored) {
                    }
                }
            } catch (Throwable t) {
                if (AdConfig.adLog) {
                    ComponentActivity.Api19Impl.c1(
                            "Error while resume ad: " + t.getMessage()
                    );
                }
            }
        }
        if (!firstLoad) {
            Objects.requireNonNull(getAdManager());
        }
    }
}
