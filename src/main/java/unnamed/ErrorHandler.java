/*
 * A single-method callback that takes the AdError reported by the loader.
 */
package unnamed;

import com.google.android.gms.ads.AdError;

/**
 * Receives the errors of an ad loader.
 */
public interface ErrorHandler {
    void handleError(AdError error);
}
