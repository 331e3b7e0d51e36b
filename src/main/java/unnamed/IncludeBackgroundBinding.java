/*
 * A constructor only: it takes the include's root and its picture and keeps neither.
 */
package unnamed;

import android.widget.ImageView;

/**
 * The paywall's background picture: an include whose root is the picture itself. The screen only
 * shows it, so the binding keeps no view.
 */
public final class IncludeBackgroundBinding {
    public IncludeBackgroundBinding(ImageView rootView, ImageView imageView) {
    }
}
