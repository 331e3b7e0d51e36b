/*
 * Binds each VideoItem of the list to a grid cell by handing its path to Glide. Cells are created
 * from item_photo_online and bound by position, and the base RecyclerAdapter supplies the items
 * through getItem.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.miracast.screen.mirroring.remote.casttotv.R;

/** The online photo grid: one square-cropped image per found photo, loaded from its address. */
public class PhotoAdapter extends RecyclerAdapter<VideoItem> {
    public PhotoAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Glide.with(context) ties the load to that context's lifecycle; centerCrop fills the
        // cell. The cast needs the layout's root view to be an ImageView.
        Glide.with(context).load(getItem(position).path).apply(RequestOptions.centerCropTransform())
                .into((ImageView) holder.itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the inflated root
        // becomes itemView, which binding casts to ImageView.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo_online, parent, false));
    }
}
