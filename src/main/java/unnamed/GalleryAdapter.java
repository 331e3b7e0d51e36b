/*
 * Shows albums in a list, one row per album, with a cropped thumbnail of the first item, the album
 * name and the item count. The base adapter builds every row view except view type -1, which this
 * class inflates itself.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.model.TypeGallery;

/**
 * The album list of the pick screen: each row shows an album's first item, its name and how many
 * items it holds. mediaPickType is the pick screen's action (0 photos, 1 videos).
 */
public class GalleryAdapter extends RecyclerAdapter<TypeGallery> {
    public int mediaPickType;

    public GalleryAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type -1 gets an album row; every other view type is left to RecyclerAdapter to
        // build.
        if (viewType != -1) {
            return super.onCreateViewHolder(parent, viewType);
        }
        // attachToRoot is false because RecyclerView attaches the row itself; attaching it here as
        // well would fail when the list adds the view.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every position is bound as an album. The views are looked up by id on each bind rather
        // than cached.
        TypeGallery gallery = getItem(position);
        View view = holder.itemView;
        // centerCrop fills the thumbnail view and cuts off the overflow, so albums whose first
        // items have different shapes still line up.
        Glide.with(view.getContext()).load(gallery.uri).apply(RequestOptions.centerCropTransform())
                .into((ImageView) view.findViewById(R.id.ivThumb));
        ((TextView) view.findViewById(R.id.tvName)).setText(gallery.name);
        ((TextView) view.findViewById(R.id.tvCount)).setText(String.valueOf(gallery.count));
    }
}
