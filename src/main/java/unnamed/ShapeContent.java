package unnamed;

/** A shape model (same contract as {@link ContentModel}). */
public interface ShapeContent extends ContentModel {
}
