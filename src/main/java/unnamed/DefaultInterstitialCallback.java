/*
 * Subclass that adds only a constructor binding the inherited inner callback to a fragment.
 */
package unnamed;

/**
 * Listener of an interstitial a fragment shows with nothing to do afterwards: only the impression
 * is logged.
 */
public class DefaultInterstitialCallback extends AdActivityBase.ShowLoggingCallback {
    public DefaultInterstitialCallback(AdActivityBase fragment) {
        // ShowLoggingCallback is an inner class of AdActivityBase, so this qualified super call
        // makes the given fragment its enclosing instance.
        fragment.super();
    }
}
