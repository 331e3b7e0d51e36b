/*
 * Recycler adapter that shows picked media as image or video tiles depending on mediaType.
 * onCreateViewHolder inflates the matching layout and wraps it in a holder whose constructor finds
 * the required child views. onBindViewHolder casts the holder back using the same test and loads
 * the item's path through Glide with a center crop. Changing mediaType while holders already exist
 * makes that cast fail.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.view.SquareXFrameLayout;

public class MediaPickAdapter extends RecyclerAdapter<VideoItem> {
    /**
     * A value of 1 selects video rows; anything else, including the default 0, selects image rows.
     */
    public int mediaType;

    public static class ImageViewHolder extends RecyclerAdapter.ItemViewHolder {
        public final ItemPickImageBinding binding;

        public ImageViewHolder(View view) {
            super(view);
            // missingId is updated before each lookup, so the exception names the first view that
            // was not found.
            int missingId = R.id.iconFrame;
            SquareXFrameLayout squareXFrameLayout = view.findViewById(R.id.iconFrame);
            if (squareXFrameLayout != null) {
                missingId = R.id.ivPick;
                ShapeableImageView shapeableImageView = view.findViewById(R.id.ivPick);
                if (shapeableImageView != null) {
                    // The root view is cast to FrameLayout, so item_pick_image must have one at
                    // its root.
                    this.binding = new ItemPickImageBinding((FrameLayout) view, squareXFrameLayout, shapeableImageView);
                    return;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }

    public static class VideoViewHolder extends RecyclerAdapter.ItemViewHolder {
        public final ItemSelectVideoBinding binding;
        public VideoViewHolder(View view) {
            super(view);
            // Looks up four views in order, updating missingId before each, and the root must be a
            // ConstraintLayout.
            int missingId = R.id.iconFrame;
            SquareXFrameLayout squareXFrameLayout = view.findViewById(R.id.iconFrame);
            if (squareXFrameLayout != null) {
                missingId = R.id.ivShapeVideo;
                ShapeableImageView shapeableImageView = view.findViewById(R.id.ivShapeVideo);
                if (shapeableImageView != null) {
                    missingId = R.id.tvDuration;
                    TextView durationView = view.findViewById(R.id.tvDuration);
                    if (durationView != null) {
                        missingId = R.id.tvNameVideo;
                        TextView nameView = view.findViewById(R.id.tvNameVideo);
                        if (nameView != null) {
                            this.binding = new ItemSelectVideoBinding((ConstraintLayout) view, squareXFrameLayout, shapeableImageView, durationView, nameView);
                            return;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }
    public MediaPickAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int i) {
        if (this.mediaType == 1) {
            VideoViewHolder holder = (VideoViewHolder) itemViewHolder;
            VideoItem item = getItem(i);
            Glide.with(holder.itemView.getContext()).load(item.path).apply(RequestOptions.centerCropTransform()).into(holder.binding.ivShapeVideo);
            holder.binding.tvNameVideo.setText(item.name);
            // The duration is divided by 1000 with long division before formatting; for example,
            // 90500 passes 90.
            holder.binding.tvDuration.setText(TimeUtils.formatDuration(null, item.duration / 1000L));
            return;
        }
        // Any mediaType other than 1 lands here, so the holder must be an image holder.
        ImageViewHolder holder = (ImageViewHolder) itemViewHolder;
        VideoItem item = getItem(i);
        Glide.with(holder.itemView.getContext()).load(item.path).apply(RequestOptions.centerCropTransform()).into(holder.binding.ivPick);
    }

    @Override
    public RecyclerAdapter.ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return this.mediaType == 1 ? new VideoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_select_video, viewGroup, false)) : new ImageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_pick_image, viewGroup, false));
    }
}
