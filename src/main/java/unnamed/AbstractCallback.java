/*
 * Empty abstract base that implements the adapter item listener interface and adds no members.
 */
package unnamed;

public abstract class AbstractCallback implements RecyclerAdapter.ItemListener {}
