/*
 * Constraint widget that owns a list of child widgets and carries solver housekeeping down to
 * them. reset empties the list before resetting itself, and resetSolverVariables resets its own
 * variables and then each child's against the same Cache. refreshChildren walks the tree and
 * recurses only into nested CompositeNodes.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.Cache;
import java.util.ArrayList;

public class CompositeNode extends ConstraintWidget {
   public ArrayList<ConstraintWidget> children = new ArrayList<>();

   @Override
   public void reset() {
      // Children are dropped, not reset; after reset the node has no children to cascade to.
      this.children.clear();
      super.reset();
   }

   @Override
   public void resetSolverVariables(Cache cache) {
      super.resetSolverVariables(cache);
      int childCount = this.children.size();

      for(int i = 0; i < childCount; ++i) {
         this.children.get(i).resetSolverVariables(cache);
      }

   }

   public void refreshChildren() {
      ArrayList<ConstraintWidget> list = this.children;
      if (list == null) {
         return;
      }

      int childCount = list.size();

      // Non-composite children are skipped; only nested CompositeNodes are visited, depth first.
      for(int i = 0; i < childCount; ++i) {
         ConstraintWidget widget = this.children.get(i);
         if (widget instanceof CompositeNode) {
            ((CompositeNode)widget).refreshChildren();
         }
      }

   }
}
