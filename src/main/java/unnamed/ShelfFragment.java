/*
 * The fragment keeps its binding and adapter as public fields that are set from outside. Binding
 * and Header only hold references to the header's root view and the progress bar.
 */
package unnamed;

import android.view.View;

/** A list of items with a header shown when there are none and a spinner while loading. */
public class ShelfFragment extends BaseFragment3 {
    public Binding binding;
    public RecyclerAdapter shelfAdapter;

    /** The shelf's views. */
    public static class Binding {
        public final Header header;
        public final View progressBar;

        public Binding(Header header, View progressBar) {
            this.header = header;
            this.progressBar = progressBar;
        }
    }

    /** The header's views. */
    public static class Header {
        public final View root;

        public Header(View root) {
            this.root = root;
        }
    }
}
