/*
 * Three mutable points, each allocated once with the object, so callers update them in place
 * rather than replacing them.
 */
package unnamed;

import android.graphics.PointF;

/** One cubic curve segment: two control points and the vertex it ends at. */
public class CurveVertex {
    public final PointF firstControl = new PointF();
    public final PointF secondControl = new PointF();
    public final PointF point = new PointF();
}
