/*
 * Every callback has an empty default, so a listener overrides only the events it cares about.
 */
package unnamed;

/**
 * Hears what happens to a house ad.
 */
public abstract class HouseAdListener {
    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailed(String message) {
    }
}
