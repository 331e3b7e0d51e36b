/*
 * Base class with an index defaulting to -1 that contributes no names.
 */
package unnamed;

import java.util.HashSet;

public abstract class IndexedBase extends NameSource {
   public int index = -1;

   @Override
   public void collectNames(HashSet<String> names) {
   }
}
