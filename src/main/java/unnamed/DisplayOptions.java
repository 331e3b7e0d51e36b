/*
 * Immutable bundle of display settings: an enabled flag, a boxed Float value, a visibility flag
 * and a callback, stored as given.
 */
package unnamed;

public final class DisplayOptions {
    public final Float value;

    public final DisplayCallback callback;

    public final boolean enabled;

    public final boolean visible;

    public DisplayOptions(boolean enabled, Float value, boolean visible, DisplayCallback displayCallback) {
        this.enabled = enabled;
        this.value = value;
        this.visible = visible;
        this.callback = displayCallback;
    }
}
