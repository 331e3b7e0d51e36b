package unnamed;

import android.graphics.PointF;

public class RectangleShapeData implements ShapeContent {

    public final AnchorPointData name;
    public final PointValueData<PointF, PointF> position;
    public final ScaleData size;
    public final FloatData cornerRadius;
    public final IntegerData modifier;
    public final FloatData opacity;
    public final FloatData rotation;

    public final FloatData scale;
    public final FloatData trim;


    public RectangleShapeData() {
        // Every property is left null, so readers must handle each one being absent.
        this(null, null, null, null, null, null,null,null,null);
    }

    public RectangleShapeData(
            AnchorPointData name,
            PointValueData<PointF, PointF> position,
            ScaleData size,
            FloatData cornerRadius,
            IntegerData fillColor,
            FloatData opacity,
            FloatData rotation,
            FloatData scale,
            FloatData trim
    ) {

        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        // The fillColor argument is kept in the field named modifier.
        this.modifier = fillColor;
        this.opacity = opacity;
        this.rotation=rotation;
        this.scale=scale;
        this.trim=trim;
    }

    @Override public Content toContent(AnimatedDrawable drawable, BaseLayer layer) {
        return null;
    }
}
