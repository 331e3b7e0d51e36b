/*
 * draw always goes through drawShape, whose default just calls the material drawable's draw; a
 * subclass that overrides drawShape must call super.drawShape for the shape to appear.
 */
package unnamed;

import android.graphics.Canvas;

import com.google.android.material.shape.MaterialShapeDrawable;

/** A material shape drawable whose drawing goes through drawShape, so a subclass can clip it. */
public class ShapedDrawable extends MaterialShapeDrawable {
    public ShapedDrawable(ShapedDrawableState state) {
        super(state.shapeAppearance);
    }

    @Override
    public void draw(Canvas canvas) {
        drawShape(canvas);
    }

    public void drawShape(Canvas canvas) {
        super.draw(canvas);
    }
}
