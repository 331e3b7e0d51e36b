package unnamed;

import android.graphics.PointF;

/**
 * The animatable parts of a layer's transform (Lottie's AnimatableTransform) that {@link TransformAnimation} animates:
 * anchor point, position, scale, rotation, opacity, start and end opacity, skew and skew angle, each of them optional.
 */
public class RectangleShapeData implements ShapeContent {

    public final AnchorPointData anchorPoint;
    public final PointValueData<PointF, PointF> position;
    public final ScaleData scale;
    public final FloatData rotation;
    public final IntegerData opacity;
    public final FloatData startOpacity;
    public final FloatData endOpacity;

    public final FloatData skew;
    public final FloatData skewAngle;


    public RectangleShapeData() {
        // Every property is left null, so readers must handle each one being absent.
        this(null, null, null, null, null, null,null,null,null);
    }

    public RectangleShapeData(
            AnchorPointData anchorPoint,
            PointValueData<PointF, PointF> position,
            ScaleData scale,
            FloatData rotation,
            IntegerData opacity,
            FloatData startOpacity,
            FloatData endOpacity,
            FloatData skew,
            FloatData skewAngle
    ) {

        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity=endOpacity;
        this.skew=skew;
        this.skewAngle=skewAngle;
    }

    @Override public Content toContent(AnimatedDrawable drawable, BaseLayer layer) {
        return null;
    }
}
