package androidx.appcompat.app;

import android.app.Application;
import android.content.Context;

import unnamed.ComponentActivity;

import com.google.android.gms.ads.MobileAds;

import java.lang.reflect.Method;

import unnamed.AdConfig;
import unnamed.AdInitListener;

/**
 * Application that stores a request TTL of 600000 ms (10 minutes) at startup. commit writes it
 * synchronously, before anything else runs.
 */
public class AdApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        getSharedPreferences("mad-support__preferences", 0).edit()
                .putLong("key_request_ttl", 600000L)
                .commit();
    }

    /**
     * Initialises MobileAds at most once per process, guarded by adsInitializing under a class lock; it is
     * set before the call so re-entry is skipped, and reset on failure so a later call retries.
     * Pangle init runs on every call, and its errors are ignored.
     */
    public static void initAds(Context context) {
        Class<ComponentActivity.Api19Impl> lock = ComponentActivity.Api19Impl.class;
        synchronized (lock) {
            if (!ComponentActivity.Api19Impl.adsInitializing && !ComponentActivity.Api19Impl.adsInitialized) {
                ComponentActivity.Api19Impl.adsInitializing = true;
                try {
                    MobileAds.initialize(context, new AdInitListener());
                    MobileAds.setAppMuted(true);
                } catch (Throwable e) {
                    ComponentActivity.Api19Impl.adsInitializing = false;
                    ComponentActivity.Api19Impl.adsInitialized = false;
                    if (AdConfig.adLog) {
                        ComponentActivity.Api19Impl.c1("Init AdM failed: " + e.getMessage());
                    }
                }
            }
        }
        // Pangle is optional and only initialised when its bridge is on the classpath
        synchronized (lock) {
            try {
                Method declaredMethod = Class.forName("com.android.ads.bridge.pangle.PangleSdk")
                        .getDeclaredMethod("initPangleSdk", Context.class);
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(null, context);
            } catch (Throwable unused) {
            }
        }
    }
}
