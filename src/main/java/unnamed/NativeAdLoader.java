/*
 * Loads one house native ad in the background, keeps its details on the loader, shows it in
 * MAdActivity and reports lifecycle events to an optional listener. AdDetailsLoadTask picks an ad
 * from a cached JSON list, checks its resources and its URL, and stores the result through the
 * loader's callback. showAd points the static CallbackRelay at this loader's callback before
 * starting the activity. Relayed events therefore reach the loader that last called showAd. The
 * callback clears loading when the ad loads, fails or closes, and it drops the cached details on
 * close.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.mad.ads.MAdActivity;
import androidx.appcompat.mad.model.NativeMAdDetails;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Native Ad Loader class.
 */
public class NativeAdLoader {

    /**
     * Shared by every loader, so only the loader whose callback was set here most recently
     * receives relayed events.
     */
    public static final CallbackRelay sCallbackRelay = new CallbackRelay();
    /**
     * Inner callback bound to this loader, so it can update adDetails and loading before passing
     * each event on to listener.
     */
    public final LoaderCallback callback = new LoaderCallback(null) {

        @Override
        public void onAdOpened() {
            if (listener != null) {
                listener.onAdOpened();
            }
        }

        @Override
        public void onAdClosed() {
            loading = false;
            // Closing drops the shown ad, so hasCachedAd returns false until another load
            // succeeds.
            adDetails = null;
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onAdLoaded() {
            loading = false;
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailed(String msg) {
            loading = false;
            if (listener != null) {
                listener.onAdFailed(msg);
            }
        }
    };

    public NativeMAdDetails adDetails;
    public boolean loading;
    
    public Context context;
    public HouseAdListener listener;
    public Handler handler;

    /**
     * Creates the NativeAdLoader object.
     */
    public NativeAdLoader(Context ctx) {
        this.context = Objects.requireNonNull(ctx, "ctx must not be null");
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Checks if any ad is cached.
     *
     * @return true if any ad is available at the moment.
     */
    public boolean hasCachedAd() {
        try {
            // The objects Api19Impl.i0 returns for both icon and cover must report exists(). Any
            // exception thrown here counts as having no cached ad.
            return adDetails
                    != null && ComponentActivity.Api19Impl.i0(context, adDetails.icon)
                    .exists() && ComponentActivity.Api19Impl.i0(context, adDetails.cover).exists();
        } catch (Throwable e) {

        }
        return false;
    }

    /**
     * Shows a cached ad, if any.
     */
    public void showAd() {
        // Without a cached ad the caller still receives onAdClosed through the relay, and that
        // also clears adDetails and loading.
        if (!hasCachedAd()) {
            sCallbackRelay.delegate = callback;
            sCallbackRelay.onAdClosed();
            return;
        }

        try {
            sCallbackRelay.delegate = callback;

            Intent intent = new Intent(context, MAdActivity.class);
            intent.putExtra("data", adDetails);
            intent.putExtra("delay", 3);
            // NEW_TASK lets the activity start even when context is not an Activity, such as an
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable th) {
            sCallbackRelay.forwardError(th.getMessage());
            // A failed start still ends with onAdClosed, so the listener is not left waiting for a
            // close.
            sCallbackRelay.onAdClosed();
        }
    }

    /**
     * Static listener that forwards each event to delegate and ignores events while delegate is
     * null.
     */
    public static class CallbackRelay extends HouseAdListener {

        public LoaderCallback delegate;

        @Override
        public void onAdOpened() {
            if (delegate != null) {
                delegate.onAdOpened();
            }
        }

        @Override
        public void onAdClosed() {
            if (delegate != null) {
                delegate.onAdClosed();
            }
        }

        @Override
        public void onAdLoaded() {
            if (delegate != null) {
                delegate.onAdLoaded();
            }
        }

        @Override
        public void onAdFailed(String msg) {
            if (delegate != null) {
                delegate.onAdFailed(msg);
            }
        }

        public void forwardError(String msg) {
            // The message itself is not passed on.
            if (delegate != null) {
                Objects.requireNonNull(delegate);
            }
        }
    }

    /**
     * Background task that selects and verifies one ad, then hands the result to the loader's
     * callback in onPostExecute on the main thread.
     */
    public static class AdDetailsLoadTask extends AsyncTask<Void, Void, NativeMAdDetails> {

        /**
         * The context is held weakly, so a pending task does not keep it alive. If it is cleared
         * before the background work, the task finds no ad; if it is cleared before onPostExecute,
         * no callback runs.
         */
        public final WeakReference<Context> contextRef;
        public final LoaderCallback callback;

        /**
         * The third argument is ignored.
         */
        public AdDetailsLoadTask(Context context, LoaderCallback callback, PlaceholderRunnable unused) {
            this.contextRef = new WeakReference<>(context);
            this.callback = callback;
        }

        @Override
        public NativeMAdDetails doInBackground(
                Void... params) {
            NativeMAdDetails pickedData = null;
            Context context = contextRef.get();
            if (context != null) {
                try {
                    String packageName = context.getPackageName();
                    String listUrl = HouseAdSource.getListUrl(context, 1003);
                    JsonDataLoader dataLoader = new JsonDataLoader(context, HouseAdSource.getCacheFileName(1003));
                    ArrayList<NativeMAdDetails> list = (ArrayList<NativeMAdDetails>) dataLoader.loadCachedData(listUrl, false);
                    // A null or empty list leaves pickedData null, so the task reports a failure.
                    if (list != null && list.size() > 0) {
                        // This takes the first entry that is non-null, not excluded, not this
                        // app's own package, and that has an http cover or is adaptive. Later
                        // entries are not examined, even if this one fails the checks below.
                        for (NativeMAdDetails data : list) {
                            // Validate data
                            boolean mustSkip = data == null
                                    || AdPackageFilter.isExcluded(data.packageName)
                                    || AdPackageFilter.isSamePackage(packageName, data.packageName);
                            if (!mustSkip
                                    && ((data.cover != null && data.cover.startsWith("http")) || data.isAdaptive())) {
                                pickedData = data;
                                break;
                            }
                        }
                    }
                    if (pickedData != null) {
                        // The chosen ad must also have an http icon, a title and a link.
                        // Api19Impl.R must return true for the icon and, unless the ad is
                        // adaptive, for the cover.
                        boolean mustSkip = !(pickedData.icon != null && pickedData.icon.startsWith("http"))
                                || !pickedData.hasTitle() || !pickedData.hasLink();
                        if (mustSkip
                                || !(ComponentActivity.Api19Impl.R(context, pickedData.icon)
                                && (ComponentActivity.Api19Impl.R(context,
                                pickedData.cover) || pickedData.isAdaptive()))) {
                            pickedData = null; // the ad's resources are not usable
                        }
                    }
                } catch (Throwable ignored) {
                    // Any exception while reading or checking the list means no ad.
                    pickedData = null;
                }
            }

            if (pickedData != null) {
                String packageName = pickedData.packageName;
                // Only a completed request answering something other than HTTP 200 rejects the ad;
                // for example, a 404 reply sets ready to false.
                boolean ready = true;
                try {
                    // The address is built from the ad's package name by UrlEncoder.encode.
                    HttpURLConnection connection = (HttpURLConnection) new URL(
                            UrlEncoder.encode(packageName)).openConnection();
                    
                    connection.setDoInput(true);
                    // The five-second connect and read limits bound how long the background thread
                    // waits.
                    connection.setReadTimeout(5000);
                    connection.setConnectTimeout(5000);
                    // getResponseCode performs the request, and the body is never read.
                    int responseCode = connection.getResponseCode();
                    connection.disconnect();
                    ready = responseCode == HttpURLConnection.HTTP_OK;
                } catch (Throwable ignored) {
                    // A failed check does not reject the ad.
                }
                if (!ready) {
                    pickedData = null;
                }
            }

            return pickedData;
        }

        @Override
        public void onPostExecute(NativeMAdDetails result) {
            Context context = contextRef.get();
            // Nothing is reported if the context is gone or no callback was given.
            if (context != null && callback != null) {
                try {
                    if (result != null) {
                        // The result is stored on the owning loader before onAdLoaded, so a
                        // listener can call showAd straight away.
                        callback.getLoader().adDetails = result;
                        callback.onAdLoaded();
                    } else {
                        // Every null result, whatever the cause, is reported with this same
                        // message.
                        callback.onAdFailed("Internal error");
                    }
                } catch (Throwable th) {
                    // An exception thrown while storing the result, or by the listener's
                    // onAdLoaded, is also reported as onAdFailed.
                    callback.onAdFailed(th.getMessage());
                }
            }
        }
    }

    /**
     * Non-static, so getLoader can reach the enclosing loader whose adDetails the task sets.
     */
    public abstract class LoaderCallback extends HouseAdListener {
        /**
         * The argument is ignored.
         */
        public LoaderCallback(PlaceholderRunnable unused) {}

        NativeAdLoader getLoader() {
            return NativeAdLoader.this;
        }
    }
}
