/*
 * Holds the ShelfFragment it feeds, fixed at construction.
 */
package unnamed;

/** Hands loaded items to its shelf. */
public class ListPresenter {
    public final ShelfFragment shelfFragment;

    public ListPresenter(ShelfFragment shelfFragment) {
        this.shelfFragment = shelfFragment;
    }
}
