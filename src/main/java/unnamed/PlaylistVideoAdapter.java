/*
 * RecyclerView adapter that shows each VideoItem's name, duration and Glide-loaded thumbnail, and
 * highlights the row at index selected. Each bind attaches a new PlaylistClickListener to the
 * row's delete icon. The view holder looks up its child views once and fails immediately if the
 * layout lacks any of them.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.miracast.screen.mirroring.remote.casttotv.R;

import java.util.ArrayList;

public class PlaylistVideoAdapter extends RecyclerAdapter<VideoItem> {

    /**
     * Index of the highlighted row. It defaults to 0, so the first row starts highlighted, and the
     * old and new rows must be rebound for a change to show.
     */
    public int selected = 0;

    public PlaylistVideoAdapter(Context context, ArrayList<VideoItem> dataList) {
        super(context, dataList);
    }

    @Override
    public RecyclerAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_playlist_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoItemViewHolder videoHolder = (VideoItemViewHolder) holder;
        VideoItem item = getItem(position);
        // Rows are recycled, so the other branch must reset the colour to transparent (0);
        // otherwise a reused row keeps the grey highlight.
        videoHolder.binding.layoutRoot.setBackgroundColor(selected == position ? 0xFFF5F5F5 : 0);
        videoHolder.binding.tvName.setText(item.name);
        // The duration is divided by 1000 before formatting, so 95000 becomes 95; null is passed
        // as the first formatDuration argument.
        videoHolder.binding.tvDuration.setText(context.getString(R.string.label_duration) + ": " + TimeUtils.formatDuration(null, item.duration / 1000L));
        // ic_3d shows until the image at the item's path arrives, and into() replaces any pending
        // load on a recycled ImageView.
        Glide.with(context).load(item.path).placeholder(R.drawable.ic_3d).into(videoHolder.binding.ivIcon);

        View[] views = new View[]{
                videoHolder.binding.ivDelete
        };
        // Only the delete icon is wired, and each bind installs a new listener bound to this
        // holder.
        for (View view : views) {
            view.setOnClickListener(new PlaylistClickListener(this, videoHolder));
        }
    }

    public class VideoItemViewHolder extends RecyclerAdapter.ItemViewHolder {

        public final PlaylistItemBinding binding;

        public VideoItemViewHolder(View v) {
            super(v);
            // id tracks the view currently being looked up, so the exception below names the first
            // view that is missing.
            int id = R.id.ivDelete;
            ImageView ivDelete = (ImageView) v.findViewById(R.id.ivDelete);
            if (ivDelete != null) {
                id = R.id.ivIcon;
                ImageView ivIcon = (ImageView) v.findViewById(R.id.ivIcon);
                if (ivIcon != null) {
                    // The root view itself must be a FrameLayout, and it is passed twice: as the
                    // root and as layoutRoot.
                    FrameLayout layoutRoot = (FrameLayout) v;
                    id = R.id.tvDuration;
                    TextView tvDuration = (TextView) v.findViewById(R.id.tvDuration);
                    if (tvDuration != null) {
                        id = R.id.tvName;
                        TextView tvName = (TextView) v.findViewById(R.id.tvName);
                        if (tvName != null) {
                            binding = new PlaylistItemBinding(layoutRoot, ivDelete, ivIcon, layoutRoot, tvDuration, tvName);
                            return;
                        }
                    }
                }
            }
            // Reached only when a findViewById returned null; getResourceName turns the id into
            // its name for the message.
            String resourceName = v.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
