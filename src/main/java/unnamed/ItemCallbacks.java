/*
 * Groups the Accessor contract, which reads an index and a selection flag from an untyped state
 * object.
 */
package unnamed;

/** How an item's index and selection are read. */
public class ItemCallbacks {
    /** Reads an item's index and selection. */
    public interface Accessor {
        int getIndex(Object state);

        boolean isSelected(Object state);
    }
}
