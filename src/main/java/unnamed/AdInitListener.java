/*
 * Records that AdMob initialisation has finished by setting two shared flags on
 * ComponentActivity.Api19Impl.
 */
package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Marks the AdMob SDK as started once its initialisation completes.
 */
public class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // Locks on the Api19Impl class, so code that reads the two flags under the same lock sees
        // them change together.
        synchronized (ComponentActivity.Api19Impl.class) {
            ComponentActivity.Api19Impl.adsInitialized = true;
            ComponentActivity.Api19Impl.adsInitializing = false;
        }
    }
}
