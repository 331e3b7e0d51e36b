/*
 * Holds the single shared tracking controller in a static constant that is created when the class
 * is first loaded.
 */
package unnamed;

/** The one interstitial tracking controller, handed out by {@link SingletonProvider}. */
public final class InterstitialTrackingController {
    public static final InterstitialTrackingController INSTANCE = new InterstitialTrackingController();
}
