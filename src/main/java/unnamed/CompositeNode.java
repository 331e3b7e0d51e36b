package unnamed;

import java.util.ArrayList;

public class CompositeNode extends ha {
   public ArrayList<ha> children = new ArrayList<>();

   @Override
   public void K() {
      // Children are dropped before the base reset runs.
      this.children.clear();
      super.K();
   }

   @Override
   public void N(j9 cache) {
      // The node itself is handled before its children, in list order.
      super.N(cache);
      int childCount = this.children.size();

      for(int i = 0; i < childCount; ++i) {
         this.children.get(i).N(cache);
      }

   }

   public void refreshChildren() {
      ArrayList<ha> list = this.children;
      // The field is public and can be set to null from outside.
      if (list == null) {
         return;
      }

      int childCount = list.size();

      for(int i = 0; i < childCount; ++i) {
         ha widget = this.children.get(i);
         // Only composite children are recursed into. The tree must be acyclic, or this recurses
         // without end.
         if (widget instanceof CompositeNode) {
            ((CompositeNode)widget).refreshChildren();
         }
      }

   }
}
