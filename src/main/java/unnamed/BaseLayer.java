/*
 * Base for one layer of a Lottie animation: it keeps the drawable it draws into, the layer's
 * model, and the animations that drive it. Subclasses add their animations through addAnimation,
 * report their area through getBounds, and draw in drawLayer with the parent's matrix and alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.model.layer.Layer;

import java.util.ArrayList;
import java.util.List;

/**
 * One layer of a Lottie animation: its model and the animations that drive it. Lottie's BaseLayer
 * has a package-private constructor and abstract drawLayer, so the layer pieces extend this one.
 */
public abstract class BaseLayer {
    public final AnimatedDrawable drawable;
    public final Layer layerModel;
    /**
     * Holds only the animations actually added; absent properties never appear here.
     */
    public final List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>();

    public BaseLayer(AnimatedDrawable drawable, Layer layerModel) {
        this.drawable = drawable;
        this.layerModel = layerModel;
    }

    /** Null animations (absent properties) are skipped. */
    public void addAnimation(BaseKeyframeAnimation<?, ?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    /** A layer has no area of its own until a subclass adds its content. */
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Sets the rectangle to all zeros, so a subclass that has content must override this.
        outBounds.set(0, 0, 0, 0);
    }

    /**
     * parentAlpha carries the alpha handed down from the parent, so a subclass combines it with
     * its own.
     */
    public abstract void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha);
}
