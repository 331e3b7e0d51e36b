package unnamed;

/** Drawable content built from a content model for one layer. */
public interface Content {
}
