/*
 * A layer that stays in the layer tree but draws nothing and reports empty bounds.
 */
package unnamed;

import com.airbnb.lottie.model.layer.Layer;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public class NullLayer extends BaseLayer {
    public NullLayer(AnimatedDrawable drawable, Layer layerModel) {
        super(drawable, layerModel);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // The base computation runs first, then its result is replaced with an empty rectangle at
        // the origin.
        super.getBounds(outBounds, parentMatrix, applyParents);
        outBounds.set(0, 0, 0, 0);
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Do not draw.
    }
}
