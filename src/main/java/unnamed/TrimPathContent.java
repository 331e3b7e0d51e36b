/*
 * Creates one animation each for the trim path's start, end and offset, and adds all three to the
 * layer so the layer drives them; the fields expose them for reading.
 */
package unnamed;

/** The start, end and offset animations of a trim path, driven by the layer. */
public class TrimPathContent implements Content {
    public final BaseKeyframeAnimation<Float, Float> start;
    public final BaseKeyframeAnimation<Float, Float> end;
    public final BaseKeyframeAnimation<Float, Float> offset;

    public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
        start = trimPath.start.createAnimation();
        end = trimPath.end.createAnimation();
        offset = trimPath.offset.createAnimation();
        layer.addAnimation(start);
        layer.addAnimation(end);
        layer.addAnimation(offset);
    }
}
