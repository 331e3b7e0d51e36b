/*
 * Implementers take the contents before and after them, and map one ShapeData to another.
 */
package unnamed;

import java.util.List;

/** Content that changes the path of the shapes drawn with it. */
public interface ShapeModifier extends Content {
    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);

    ShapeData roundCorners(ShapeData shapeData);
}
