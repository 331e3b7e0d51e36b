/*
 * The initial point is one PointF changed in place by setInitialPoint, the vertex list is kept as
 * the reference given, and closed can be reassigned.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

/** A path: its start point, its curve vertices and whether it closes (Lottie keeps these private). */
public class ShapeData {
    public final PointF initialPoint;
    public boolean closed;
    public final List<CurveVertex> vertices;

    public ShapeData(PointF initialPoint, boolean closed, List<CurveVertex> vertices) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        this.vertices = vertices;
    }

    public void setInitialPoint(float x, float y) {
        initialPoint.set(x, y);
    }
}
