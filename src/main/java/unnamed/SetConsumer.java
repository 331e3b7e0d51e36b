package unnamed;

import java.util.Set;

/** Callback that receives a set. */
public interface SetConsumer {

  /**
   * The set is a raw type, so element types are unchecked.
   */
  void onSetChanged(Set set);
}
