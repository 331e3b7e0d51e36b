/*
 * Reads the index and selection flag from a state object; any state that is not an ItemState
 * throws ClassCastException.
 */
package unnamed;

public class ItemAccessor implements ItemCallbacks.Accessor {
  public ItemAccessor(ItemCallbacks callbacks) {}

  @Override
  public int getIndex(Object state) {
    return ((ItemState) state).index;
  }

  @Override
  public boolean isSelected(Object state) {
    return ((ItemState) state).selected;
  }
}
