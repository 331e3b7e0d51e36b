/*
 * Holds a named, possibly hidden list of child content models. It turns into a ContentGroup for a
 * given drawable and layer when content is built.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup implements ContentModel {
   public final List<ContentModel> shapes;
   public final String name;
   public final boolean hidden;

   public ShapeGroup(String name, List<ContentModel> shapes, boolean hidden) {
      this.name = name;
      this.shapes = shapes;
      this.hidden = hidden;
   }

   @Override
   public Content toContent(AnimatedDrawable drawable, BaseLayer baseLayer) {
      return new ContentGroup(drawable, baseLayer, this);
   }

   @Override
   public String toString() {
      // Prints the child list with Arrays.toString, for example ShapeGroup{name='a' Shapes: [x,
      // y]}.
      return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.shapes.toArray()) + '}';
   }
}
