/*
 * Base for objects that add the names they know to a set the caller owns.
 */
package unnamed;

import java.util.HashSet;

/**
 * Something that adds the names it knows to a set.
 */
public abstract class NameSource {
    public abstract void collectNames(HashSet<String> names);
}
