/*
 * Keeps a map from each node to the list of nodes it depends on. It orders nodes by depth-first
 * search so that every dependency comes before its dependents.
 */
package unnamed;

import androidx.core.util.Pools;
import androidx.collection.ArrayMap;
import java.util.ArrayList;
import java.util.HashSet;

public final class DependencyGraph<T> {
   /**
    * The value is null for a node added with no dependencies yet, and addNode never replaces an
    * existing entry.
    */
   public final ArrayMap<T, ArrayList<T>> dependencies = new ArrayMap();
   public final Pools.Pool<ArrayList<T>> pool = new Pools.SimplePool(10);
   public final ArrayList<T> sorted = new ArrayList();
   public final HashSet<T> visited = new HashSet();

   public void addNode(T node) {
      if (this.dependencies.indexOfKey(node) < 0) {
         this.dependencies.put(node, null);
      }

   }

   /**
    * Recursive depth-first visit. Nodes already in sorted are skipped, so each is appended once.
    * visited holds only the current path, so meeting one of its nodes again means a cycle.
    */
   public final void visit(T node, ArrayList<T> sorted, HashSet<T> visited) {
      if (!sorted.contains(node)) {
         if (visited.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
         } else {
            visited.add(node);
            ArrayList<T> children = (ArrayList)this.dependencies.getOrDefault(node, null);
            if (children != null) {
               int i = 0;

               for(int size = children.size(); i < size; ++i) {
                  T child = children.get(i);
                  this.visit(child, sorted, visited);
               }
            }

            // Removed before appending so that a node reached again by another path is skipped
            // through sorted instead of being reported as a cycle. For example, A→B and B→C give
            // C, B, A.
            visited.remove(node);
            sorted.add(node);
         }
      }
   }
}
