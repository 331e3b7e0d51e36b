// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): mapping TV coordinates to the phone's screen.
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/** Maps points of the TV's picture (width x height) to the phone's screen pixels. */
public class ScreenScaler {
    public final Context context;
    public float scaleX;
    public float scaleY;

    public ScreenScaler(Context context, int width, int height) {
        this.context = context;
        setSize(width, height);
    }

    public void setSize(int width, int height) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        scaleX = metrics.widthPixels / (float) width;
        scaleY = metrics.heightPixels / (float) height;
    }
}
