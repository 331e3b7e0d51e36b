/*
 * One default ShapeAppearanceModel, made with the state, is what ShapedDrawable's constructor
 * passes up.
 */
package unnamed;

import com.google.android.material.shape.ShapeAppearanceModel;

/** The shape a {@link ShapedDrawable} draws: a plain rectangle to start with. */
public class ShapedDrawableState {
    public final ShapeAppearanceModel shapeAppearance = new ShapeAppearanceModel();
}
