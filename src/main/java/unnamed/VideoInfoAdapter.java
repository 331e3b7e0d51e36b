/*
 * RecyclerView adapter for VideoInfoItem rows. onCreateViewHolder inflates item_ytb, the holder
 * binds its icon, duration and title views, and onBindViewHolder fills them from the item at that
 * position. The thumbnail is loaded with Glide from the path that Analytics.appendPath builds from
 * the video id and "/mqdefault".
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.appsupport.ytbdata.model.VideoInfoItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.miracast.screen.mirroring.remote.casttotv.R;

public class VideoInfoAdapter extends RecyclerAdapter<VideoInfoItem> {
    public class VideoInfoViewHolder extends RecyclerAdapter.ItemViewHolder {
        public final VideoInfoBinding binding;

        /**
         * Each lookup first stores its id in i, so the exception names the first view that is
         * missing. The root view must be a LinearLayout or the cast fails.
         */
        public VideoInfoViewHolder(View view) {
            super(view);
            int i = R.id.ivIcon;
            ImageView imageView = (ImageView) view.findViewById(R.id.ivIcon);
            if (imageView != null) {
                i = R.id.tvDuration;
                TextView textView = (TextView) view.findViewById(R.id.tvDuration);
                if (textView != null) {
                    i = R.id.tvTitle;
                    TextView titleView = (TextView) view.findViewById(R.id.tvTitle);
                    if (titleView != null) {
                        this.binding = new VideoInfoBinding((LinearLayout) view, imageView, textView, titleView);
                        return;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
    }

    public VideoInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        VideoInfoViewHolder videoInfoViewHolder = (VideoInfoViewHolder) holder;
        VideoInfoItem item = getItem(i);
        videoInfoViewHolder.binding.title.setText(item.getTitle());
        // The duration goes to formatElapsedTime as seconds, so 65 gives "01:05" and 3725 gives
        // "1:02:05", placed after the localized label and a colon.
        videoInfoViewHolder.binding.duration.setText(this.context.getString(R.string.label_duration) + ": " + DateUtils.formatElapsedTime(null, item.getDuration()));
        Glide.with(videoInfoViewHolder.itemView.getContext()).load(Analytics.appendPath(item.getVideoId(), "/mqdefault")).apply(new RequestOptions()).into(videoInfoViewHolder.binding.thumbnail);
    }

    @Override
    public RecyclerAdapter.ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent for its layout params but not attached, as RecyclerView
        // requires.
        return new VideoInfoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_ytb, viewGroup, false));
    }
}
