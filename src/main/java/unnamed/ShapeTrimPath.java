package unnamed;

/**
 * Trims the path of a shape: the start, end and offset of the part that is drawn.
 */
public class ShapeTrimPath implements ContentModel {
  public final String name;
  public final FloatData start;
  public final FloatData end;
  public final FloatData offset;
  public final int index;
  public final boolean hidden;

  public ShapeTrimPath(String name, int index, FloatData start, FloatData end, FloatData offset, boolean hidden) {
    this.name = name;
    this.index = index;
    this.start = start;
    this.end = end;
    this.offset = offset;
    this.hidden = hidden;
  }

  /**
   * Each call builds a new TrimPathContent tied to the given layer; the drawable argument is not
   * used.
   */
  @Override public Content toContent(AnimatedDrawable drawable, BaseLayer layer) {
    return new TrimPathContent(layer, this);
  }

  /**
   * name, index and hidden are left out of this text.
   */
  @Override public String toString() {
    return "Trim Path: {" +
        "start: " + start +
        ", end: " + end +
        ", offset: " + offset +
        '}';
  }
}
