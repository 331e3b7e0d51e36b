/*
 * When run, pushes a loaded list into a ShelfFragment's shelf. If a check on the host activity
 * passes, it sets the header's visibility from a check on the list, hides the progress bar, clears
 * the adapter's loading flag, replaces its items and notifies it.
 */
package unnamed;


import java.util.List;

public final class ListUpdateTask implements Runnable {
    public final ListPresenter owner;
    public final List items;

    public ListUpdateTask(ListPresenter listPresenter, List list) {
        this.owner = listPresenter;
        this.items = list;
    }

    public final void run() {
        ShelfFragment fragment = this.owner.shelfFragment;
        if (ComponentActivity.Api19Impl.Z0(fragment.hostActivity)) {
            try {
                // 8 is View.GONE and 0 is View.VISIBLE; a Throwable at any step skips the steps
                // after it.
                fragment.setVisibilityIfChanged(fragment.binding.header.root, ComponentActivity.Api19Impl.l1(this.items) ? 8 : 0);
                fragment.setVisibilityIfChanged(fragment.binding.progressBar, 8);
                fragment.shelfAdapter.setLoading(false);
                fragment.shelfAdapter.setItems(this.items, false);
                fragment.shelfAdapter.notifyDataSetChanged();
            } catch (Throwable e) {
                // failures while updating the shelf views are ignored
            }
        }
    }
}
