/*
 * Checks the RecyclerAdapter base class through NameAdapter, a subclass that shows each String
 * item in a bare TextView. The RecyclerView is attached to a plain Activity with a
 * LinearLayoutManager. shown() idles the main looper so pending adapter changes are laid out. It
 * then renders the list as one string, with each child's text, or the class name for rows that are
 * not TextViews, followed by ';'. The tests cover replacing the items, adding and removing the
 * trailing progress row, and passing clicks and long clicks to itemListener with the row position.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A RecyclerView shows what is set on a RecyclerAdapter, its progress row, and passes taps to the item listener. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerAdapterTest {
    private RecyclerView list;
    private NameAdapter adapter;

    /** The smallest adapter: one TextView a row. */
    static class NameAdapter extends RecyclerAdapter<String> {
        NameAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View types below -1 are left to the base class, which yields the LinearLayout row
            // holding a ProgressBar; every other type gets a bare TextView in an ItemViewHolder.
            return viewType < -1 ? super.onCreateViewHolder(parent, viewType) : new ItemViewHolder(new TextView(context));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(getItem(position));
        }
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NameAdapter(activity);
        list.setAdapter(adapter);
        // The list must be attached to a window before the looper idles, or no layout pass creates
        // its rows.
        activity.setContentView(list);
    }

    private String shown() {
        // Idling runs every pending main-looper task, including the layout that follows an adapter
        // change.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            text.append(row instanceof TextView ? ((TextView) row).getText() : row.getClass().getSimpleName()).append(';');
        }
        return text.toString();
    }

    @Test
    public void listSetOnTheAdapterIsShown() {
        adapter.setItems(Arrays.asList("one", "two", "three"), true);
        assertEquals("one;two;three;", shown());

        // A new list replaces the old one completely: "four" is shown alone, not appended after
        // "three".
        adapter.setItems(Arrays.asList("four"), true);
        assertEquals("four;", shown());
    }

    @Test
    public void loadingAddsAProgressRowAtTheEndUntilItStops() {
        adapter.setItems(Arrays.asList("one"), true);
        adapter.setLoading(true);
        // A second setLoading(true) adds no second progress row; exactly one appears after "one".
        adapter.setLoading(true);
        assertEquals("one;LinearLayout;", shown());
        assertTrue(((LinearLayout) list.getChildAt(1)).getChildAt(0) instanceof ProgressBar);

        adapter.setLoading(false);
        // Turning loading off removes the progress row and leaves only the items.
        assertEquals("one;", shown());
    }

    @Test
    public void tapsReachTheItemListenerWithTheRowPosition() {
        List<String> heard = new ArrayList<>();
        // The listener only records the call and its position, so the order of heard shows which
        // row got which gesture.
        adapter.itemListener = new RecyclerAdapter.ItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                heard.add("click " + position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                heard.add("long " + position);
            }
        };
        adapter.setItems(Arrays.asList("one", "two"), true);
        shown();

        list.getChildAt(1).performClick();
        list.getChildAt(0).performLongClick();

        // The click on the second row reports 1 and the long click on the first reports 0, in the
        // order performed.
        assertEquals(Arrays.asList("click 1", "long 0"), heard);
    }
}
