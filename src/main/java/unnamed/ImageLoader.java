/*
 * Loads a URL into an ImageView with Glide, tied to that view's lifecycle.
 */
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image from a URL into a view.
 */
public class ImageLoader {
    public static void load(String url, ImageView view) {
        Glide.with(view).load(url).into(view);
    }
}
