/*
 * Builds a group's contents once, in the constructor, by asking each child model of the shape
 * group for its content in shape order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The contents of a shape group, one per child model that builds one. */
public class ContentGroup implements Content {
    public final String name;
    public final List<Content> contents = new ArrayList<>();

    public ContentGroup(AnimatedDrawable drawable, BaseLayer layer, ShapeGroup shapeGroup) {
        this.name = shapeGroup.name;
        for (ContentModel model : shapeGroup.shapes) {
            Content content = model.toContent(drawable, layer);
            // Models that build nothing return null and are left out, so contents may be shorter
            // than shapes.
            if (content != null) {
                contents.add(content);
            }
        }
    }
}
