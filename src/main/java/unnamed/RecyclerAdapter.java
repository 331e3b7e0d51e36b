package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The base recycler adapter class. It can
 * - add a bottom progressbar in the list
 * - add an item view into a raw view
 * - customize the view holder
 * - adapter operations - add, addAll, get, remove, etc ...
 * - add item click & long item click listeners
 * <p/>
 *
 * @param <T> The class of item
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Item click and long click listener interface
     */
    public interface ItemListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * View holder base class
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View view) {
            super(view);
        }
    }

    public static interface Marker {

    }

    /**
     * The stored content
     */
    public final ArrayList<T> items;
    public Context context;
    public ItemListener itemListener;
    public Marker marker;
    /**
     * Static, so every adapter instance shares this count.
     */
    public static int progressCount;
    /**
     * Static and shared like progressCount. While false, progress and view items are not passed
     * on to the subclass's onBindViewHolder.
     */
    public static boolean toggle;
    /**
     * The one progress row that setLoading adds and removes.
     */
    public static final ClickableItem PROGRESS_ITEM = (view, position) -> {
    };

    public RecyclerAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    public RecyclerAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.items = items;
    }


    /**
     * Payloads are ignored. Every partial update does a full rebind: progress and view items
     * bind themselves, other items go to onBindViewHolder(holder, position), and then the click
     * listeners are set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List<Object> payloads) {

        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        boolean toggleOn = toggle;

        // clickable item
        int viewType = getItemViewType(position);
        if (viewType == -2) {

            Object data = getItem(position);
            if (data instanceof ClickableItem) {
                ClickableItem item = (ClickableItem) data;
                item.bind(itemViewHolder.itemView, position);
            }
            if (!toggleOn) {
                return;
            }
        }

        // view item
        if (viewType == -3) {

            Object data = getItem(position);
            if (data instanceof ViewItem) {
                // A ViewItem is bound only when the holder's view is a ViewGroup.
                if (itemViewHolder.itemView instanceof ViewGroup) {
                    ViewItem item = (ViewItem) data;
                    item.bind((ViewGroup) itemViewHolder.itemView, position);
                }
            }
            if (!toggleOn) {
                return;
            }
        }

        onBindViewHolder(itemViewHolder, position);

        // Listeners are set again on every bind, replacing the previous ones.
        itemViewHolder.itemView.setOnClickListener(new ItemClickHandler(this, itemViewHolder));
        itemViewHolder.itemView.setOnLongClickListener(new ItemLongClickHandler(this, itemViewHolder));
    }


    /**
     * Makes the progress row (-2) and the view-item frame (-3). Subclasses make every other view
     * type in their own onCreateViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // progress item
        if (viewType == -2) {
            boolean toggleOn = toggle;
            LinearLayout layout = new LinearLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            layout.setLayoutParams(params);
            layout.setGravity(Gravity.CENTER);
            layout.setOrientation(LinearLayout.HORIZONTAL);

            ProgressBar bar = new ProgressBar(context);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.addView(bar, p);
            holder = new ItemViewHolder(layout);
            if (toggleOn) {
                ++progressCount;
            }
            return holder;
        }

        // view item
        if (viewType == -3) {
            FrameLayout layout = new FrameLayout(context);
            boolean toggleOn = toggle;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            layout.setLayoutParams(layoutParams);
            holder = new ItemViewHolder(layout);

            // Once any progress row has been counted, creating a view-item holder flips the shared
            // static toggle.
            if (progressCount != 0) {
                toggle = !toggleOn;
                return holder;
            }
        } else {
            // normal items are made by the subclass
            throw new IllegalArgumentException("view type " + viewType + " is made by the subclass");
        }
        return holder;
    }

    /**
     * Whether the position is valid or not
     *
     * @param position index
     * @return true if valid
     */
    public boolean isValidPosition(int position) {
        // Valid means 0 <= position < size. A null list makes every position invalid.
        return items != null && position > -1 && position < items.size();
    }

    /**
     * Total size
     *
     * @return the total size of the list
     */
    @Override
    public int getItemCount() {
        // Counts every stored item, including clickable and view items.
        return items.size();
    }

    /**
     * Returns the view type of the item at the position.
     *
     * @param position the index
     * @return the item view type.
     */
    @Override
    public int getItemViewType(int position) {
        Object data = null;
        if (isValidPosition(position)) {
            data = items.get(position);
        }
        if (data instanceof ClickableItem) {
            return -2;
        }
        if (data instanceof ViewItem) {
            return -3;
        }
        return -1;
    }

    /**
     * Does nothing by default.
     *
     * @param holder holder
     * @param view   the view
     */
    public void onItemBound(RecyclerView.ViewHolder holder, View view, int position) {

    }

    /**
     * Returns item data of position
     *
     * @param position the index
     * @return the item data
     */
    public T getItem(int position) {
        // An out-of-range position yields null instead of throwing.
        return isValidPosition(position) ? items.get(position) : null;
    }


    /**
     * Replaces the items with the list's.
     *
     * @param list   the new items; null leaves the adapter empty
     * @param notify true to redraw the whole list
     */
    public void setItems(List<T> list, boolean notify) {
        if (list != items) {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * Shows or hides the progress row at the end of the list, with notification.
     */
    @SuppressWarnings("unchecked")
    public void setLoading(boolean loading) {
        int index = items.indexOf(PROGRESS_ITEM);
        if (loading && index < 0) {
            ((List<Object>) items).add(PROGRESS_ITEM);
            notifyItemInserted(items.size() - 1);
        } else if (!loading && index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * Adds all to the items
     *
     * @param collect The items
     * @return true if success, false otherwise
     */
    public boolean addAll(Collection<T> collect) {
        // Never notifies.
        return addAllAndNotify(collect, false);
    }

    /**
     * Adds data and notify adapter or not
     *
     * @param object The item
     * @param notify true if notify data changed, false otherwise
     */
    public boolean addAndNotify(T object, boolean notify) {
        boolean isSuccess = items.add(object);
        if (isSuccess && notify) {
            // The new item sits at the last index. For example, adding to 3 items calls
            // notifyItemRangeInserted(3, 1).
            int aboveLastIndex = items.size() - 1;
            notifyItemRangeInserted(aboveLastIndex, 1);
        }
        return isSuccess;
    }

    /**
     * Adds data at position and notify adapter or not
     *
     * @param index  position
     * @param object The item
     * @param notify true if notify data changed, false otherwise
     */
    public boolean insertAndNotify(int index, T object, boolean notify) {
        // items.add throws IndexOutOfBoundsException for an index outside 0..size.
        int s = items.size();
        items.add(index, object);
        int e = items.size();

        // Returns false whenever notify is false, even though the item was inserted.
        if (notify == true && e > s) {
            notifyItemRangeInserted(index, 1);
            return true;
        }

        return false;
    }

    /**
     * Adds data and notify adapter or not
     *
     * @param collect The collection
     * @param notify  true if notify data changed otherwise false
     */
    public boolean addAllAndNotify(Collection<T> collect, boolean notify) {
        boolean isSuccess = false;
        // A null or empty collection changes nothing and returns false.
        if (collect != null && collect.size() > 0) {
            // The start index is captured before adding. For example, 5 items plus 3 calls
            // notifyItemRangeInserted(5, 3).
            int aboveLastIndex = items.size();
            isSuccess = items.addAll(collect);
            if (notify) {
                int size = collect.size();
                notifyItemRangeInserted(aboveLastIndex, size);
            }
        }
        return isSuccess;
    }

    /**
     * Clears all items
     *
     * @param notify true to notify the adapter about the removed items
     */
    public void clearItems(boolean notify) {
        // The size is taken before clearing so the removed range is known. For example, 4 items
        // calls notifyItemRangeRemoved(0, 4).
        int size = items.size();
        if (size > 0) {
            items.clear();
            if (notify) {
                boolean isEmpty = items != null ? items.isEmpty() : true;
                if (isEmpty) {
                    notifyItemRangeRemoved(0, size);
                }
            }
        }
    }

    /**
     * Removes the item at the position
     *
     * @param index  index
     * @param notify notify adapter about data set changed or not
     * @return the removed item
     */
    public T removeAt(int index, boolean notify) {
        // An invalid index removes nothing and returns null.
        T removed = null;
        if (isValidPosition(index)) {
            removed = items.remove(index);
            if (notify == true) {
                notifyItemRangeRemoved(index, 1);
            }
        }
        return removed;
    }

}
