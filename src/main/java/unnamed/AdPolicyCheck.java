/*
 * Static gates: whether an activity may carry ads, through Api19Impl, and whether a connected
 * network exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether an activity may carry ads at all, and whether ads can be fetched now.
 */
public class AdPolicyCheck {
    public static boolean canShowAds(Activity activity) {
        return ComponentActivity.Api19Impl.Z0(activity);
    }

    /**
     * Any throwable, such as one from a null context or a missing service, yields false instead of
     * propagating. A network that exists but is not connected also gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Throwable t) {
            return false;
        }
    }
}
