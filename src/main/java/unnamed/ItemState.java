/*
 * A mutable holder of an item's position and selection flag; neither value is checked.
 */
package unnamed;

/** An item's index and whether it is selected. */
public class ItemState {
    public int index;
    public boolean selected;
}
