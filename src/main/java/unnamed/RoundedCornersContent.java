/*
 * Replaces each straight-edged corner of a path with a short cubic curve whose size follows an
 * animated radius. The constructor builds the radius animation, adds it to the layer and listens
 * to it, so each radius change invalidates the drawable. roundCorners first counts the output
 * points, since each rounded corner becomes two points. It then reuses or rebuilds a cached
 * ShapeData of that size and fills it in a second pass. The shape it returns is that cache, which
 * the next call overwrites.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.utils.MiscUtils;

import java.util.ArrayList;
import java.util.List;

/** Modifies paths to have rounded corners by adding curves to them. */
public class RoundedCornersContent implements ShapeModifier, BaseKeyframeAnimation.AnimationListener {
  public final AnimatedDrawable drawable;
  public final BaseKeyframeAnimation<Float, Float> radiusAnimation;

  /**
   * Reused across calls while the output point count stays the same; each call returns this same
   * object.
   */
  public ShapeData cachedShape;

  public RoundedCornersContent(AnimatedDrawable drawable, BaseLayer layer, AnimatableShape rc) {
    this.drawable = drawable;
    radiusAnimation = rc.cornerRadius.createAnimation();
    layer.addAnimation(radiusAnimation);
    radiusAnimation.listeners.add(this);
  }

  @Override
  public void onValueChanged() {
    drawable.invalidateSelf();
  }

  @Override
  public void setContents(List<Content> c, List<Content> p) {}

  @Override
  public ShapeData roundCorners(ShapeData shapeData) {
    // A shape with two or fewer vertices, or a zero radius, is returned as the input object
    // itself, not as a copy.
    if (shapeData.vertices.size() <= 2) {
      return shapeData;
    }
    float radius = radiusAnimation.getValue();
    if (radius == 0f) {
      return shapeData;
    }

    List<CurveVertex> vertices = shapeData.vertices;
    boolean shapeClosed = shapeData.closed;
    int newPointCount = 0;
    // A corner lies on the previous vertex's point. It is sharp when both the previous vertex's
    // second control and this vertex's first control lie on that point; a sharp corner adds two
    // output points and any other corner adds one. For example, a closed square with four straight
    // corners gives 8. For the first vertex of an open shape, the initial point is used as the
    // previous point.
    for (int i = vertices.size() - 1; i >= 0; i--) {
      CurveVertex vertex = vertices.get(i);
      CurveVertex previousVertex =
          vertices.get(floorMod(i - 1, vertices.size()));
      PointF vertexPointPrevious =
          (i == 0 && !shapeClosed) ? shapeData.initialPoint : previousVertex.point;

      PointF previousVertexPointPrevious =
          (i == 0 && !shapeClosed) ? vertexPointPrevious : previousVertex.secondControl;
      PointF vertexPoint = vertex.firstControl;
      boolean isFirstAndLast =
          !shapeClosed && i == 0 && i == vertices.size() - 1;

      if (previousVertexPointPrevious.equals(vertexPointPrevious)
          && vertexPoint.equals(vertexPointPrevious)
          && !isFirstAndLast) {
        newPointCount += 2;
      } else {
        newPointCount++;
      }
    }
    // Rebuilt only when the count changes; otherwise the old vertices are overwritten in place.
    if (cachedShape == null || cachedShape.vertices.size() != newPointCount) {
      List<CurveVertex> newVertices = new ArrayList<>(newPointCount);
      for (int i = 0; i < newPointCount; i++) {
        newVertices.add(new CurveVertex());
      }
      cachedShape = new ShapeData(new PointF(0, 0), false, newVertices);
    }
    cachedShape.closed = shapeClosed;
    PointF startPoint = shapeData.initialPoint;
    cachedShape.setInitialPoint(startPoint.x, startPoint.y);

    int pointIndex = 0;
    List<CurveVertex> newVertices = cachedShape.vertices;
    // This pass must test corners exactly as the counting pass did, or pointIndex would run past
    // the cached list.
    shapeClosed = shapeData.closed;
    for (int i = 0; i < vertices.size(); i++) {
      CurveVertex vertex = vertices.get(i);
      CurveVertex previousVertex =
          vertices.get(floorMod(i - 1, vertices.size()));
      CurveVertex previousPreviousVertex =
          vertices.get(floorMod(i - 2, vertices.size()));

      PointF vertexPointPrevious =
          (i == 0 && !shapeClosed) ? shapeData.initialPoint : previousVertex.point;

      PointF previousVertexPointPrevious =
          (i == 0 && !shapeClosed) ? vertexPointPrevious : previousVertex.secondControl;
      PointF vertexPoint = vertex.firstControl;
      PointF previousPreviousVertexPoint = previousPreviousVertex.point;
      PointF vertexPointNext = vertex.point;
      boolean isFirstAndLast =
          !shapeData.closed && i == 0 && i == vertices.size() - 1;

      if (previousVertexPointPrevious.equals(vertexPointPrevious)
          && vertexPoint.equals(vertexPointPrevious)
          && !isFirstAndLast) {
        float dX1 = vertexPointPrevious.x - previousPreviousVertexPoint.x;
        float dY1 = vertexPointPrevious.y - previousPreviousVertexPoint.y;
        float dX2 = vertexPointNext.x - vertexPointPrevious.x;
        float dY2 = vertexPointNext.y - vertexPointPrevious.y;
        float distance1 = (float) Math.hypot(dX1, dY1);
        float distance2 = (float) Math.hypot(dX2, dY2);

        // Each adjacent edge gives up radius divided by its length, capped at one half so that two
        // corners sharing an edge cannot overlap. For example, radius 10 on an edge of length 100
        // gives 0.1; on an edge of length 15 it gives 0.667, which is capped to 0.5.
        float actualRadius1 = Math.min(radius / distance1, 1f / 2);
        float actualRadius2 = Math.min(radius / distance2, 1f / 2);

        // Interpolating from the corner toward each neighbour puts the curve's start on the
        // incoming edge and its end on the outgoing edge, 10 units from the corner in the
        // length-100 example.
        float newVertex1X =
            MiscUtils.lerp(
                vertexPointPrevious.x, previousPreviousVertexPoint.x, actualRadius1);
        float newVertex1Y =
            MiscUtils.lerp(
                vertexPointPrevious.y, previousPreviousVertexPoint.y, actualRadius1);
        float newVertex2X =
            MiscUtils.lerp(vertexPointPrevious.x, vertexPointNext.x, actualRadius2);
        float newVertex2Y =
            MiscUtils.lerp(vertexPointPrevious.y, vertexPointNext.y, actualRadius2);

        // Control points sit 0.5519 of the way from each new point back toward the corner, the
        // usual factor for a cubic Bézier close to a quarter circle.
        float roundedCornerScale = 0.5519f;
        float newVertex1CubicInX = newVertex1X - (newVertex1X - vertexPointPrevious.x)
            * roundedCornerScale;
        float newVertex1CubicInY = newVertex1Y - (newVertex1Y - vertexPointPrevious.y)
            * roundedCornerScale;
        float newVertex2CubicOutX = newVertex2X - (newVertex2X - vertexPointPrevious.x)
            * roundedCornerScale;
        float newVertex2CubicOutY = newVertex2Y - (newVertex2Y - vertexPointPrevious.y)
            * roundedCornerScale;

        // previousVertex corresponds to newPreviousVertex.
        CurveVertex newPreviousVertex =
            newVertices.get(floorMod(pointIndex - 1, newVertices.size()));
        CurveVertex newVertex = newVertices.get(pointIndex);
        // The slot before the new vertex now ends the incoming edge at the curve start, with its
        // control on that point so the edge stays straight. When i is 0 this slot wraps to the
        // last one, and the shape's start point moves to the curve start.
        newPreviousVertex.secondControl.set(
            newVertex1X, newVertex1Y);
        newPreviousVertex.point.set(
            newVertex1X, newVertex1Y);
        if (i == 0) {
          cachedShape.setInitialPoint(newVertex1X, newVertex1Y);
        }

        // This slot holds the curve from the curve start to the curve end, bent toward the corner
        // by its two controls.
        newVertex.firstControl.set(newVertex1CubicInX, newVertex1CubicInY);
        pointIndex++;
        CurveVertex nextNewVertex = newVertices.get(pointIndex);
        newVertex.secondControl.set(newVertex2CubicOutX, newVertex2CubicOutY);
        newVertex.point.set(newVertex2X, newVertex2Y);
        nextNewVertex.firstControl.set(newVertex2X, newVertex2Y);
      } else {
        // A vertex that is not a sharp corner is copied unchanged, its control points included.
        CurveVertex newPreviousVertex =
            newVertices.get(floorMod(pointIndex - 1, newVertices.size()));
        CurveVertex newVertex = newVertices.get(pointIndex);
        newPreviousVertex.secondControl.set(previousVertex.secondControl.x, previousVertex.secondControl.y);
        newPreviousVertex.point.set(previousVertex.point.x, previousVertex.point.y);
        newVertex.firstControl.set(vertex.firstControl.x, vertex.firstControl.y);
      }
      // Advances one slot for each input vertex; a sharp corner has already advanced one more,
      // matching the two points counted for it.
      pointIndex++;
    }

    return cachedShape;
  }

  // This provides the same behavior as floorMod in Java 8.
  public static int floorMod(int x, int y) {
    // For example, floorMod(-1, 4) is 3, so index -1 wraps to the last vertex, where the %
    // operator would give -1.
    return x - y * floorDiv(x, y);
  }

  private static int floorDiv(int x, int y) {
    // Integer division truncates toward zero: -1 / 4 is 0, so r is lowered to -1 below.
    int r = x / y;
    // if the signs are different and modulo not zero, round down
    if ((x ^ y) < 0 && (r * y != x)) {
      r--;
    }
    return r;
  }
}
