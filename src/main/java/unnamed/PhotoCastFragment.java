/*
 * Shows a list of photos in a ViewPager with a horizontal thumbnail strip and casts the selected
 * photo to a TV. With pickMode 0 the list comes from MainViewModel's image list, filtered by
 * gallery. Otherwise it comes from ActionViewModel's live data. Both observers rebuild the pager
 * and strip and then select the starting page. Every page selection goes through onPageSelected,
 * which updates the counter and strip and casts the photo. In pickMode 0 it serves local files
 * over a lazily started CastHTTPD. It sends a JSON message when ConnectionState is connected and
 * calls castMedia otherwise. onDestroy stops the slideshow timer and the server.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.connectsdk.DeviceConnectController;
import com.connectsdk.core.CastHTTPD;
import com.connectsdk.core.MediaInfo;
import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.model.TypeGallery;
import com.ralteza.screenmirroring.remotetv.videocast.utils.CenterLinearLayoutManager;
import com.ralteza.screenmirroring.remotetv.videocast.viewmodel.ActionViewModel;
import com.ralteza.screenmirroring.remotetv.videocast.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class PhotoCastFragment extends AdActivityBase implements RecyclerAdapter.ItemListener, ViewPager.OnPageChangeListener, View.OnClickListener {
    public static final int INITIAL_MODE = 0;
    /**
     * Starts as the path passed in arguments and picks the initial page. Each page selection then
     * overwrites it with what was cast: an http URL in pickMode 0, the raw path otherwise.
     */
    public String mediaPath;
    public TypeGallery gallery;
    public FragmentCastPhotoBinding binding;
    public MainViewModel mainViewModel;
    public PhotoStripAdapter adapter;
    /**
     * Index shared by the pager, the strip highlight and the counter.
     */
    public int currentPosition = 0;
    public final ArrayList<VideoItem> items = new ArrayList<>();
    public CountDownTimer slideshowTimer;
    /**
     * Read from the arguments. 0 selects the gallery list with local serving; any other value
     * selects the ActionViewModel list and raw paths.
     */
    public int pickMode;
    public CastHTTPD castServer;
    /**
     * Port chosen when the server was last created. It is part of every served URL and is used to
     * spot such URLs.
     */
    public int serverPort;


    /**
     * Keeps all photos when the gallery name equals the "recent" label. Otherwise it keeps only
     * photos whose galleryName matches. A null gallery leaves the list empty.
     */
    public final Observer<ArrayList<VideoItem>> filteredObserver = list -> {
        items.clear();
        if (gallery != null) {
            if (AdPackageFilter.areEqual(gallery.name, hostActivity.getString(R.string.label_recent_add))) {
                items.addAll(list);
            } else {
                for (VideoItem s : list) {
                    if (AdPackageFilter.areEqual(gallery.name, s.galleryName)) {
                        items.add(s);
                    }
                }
            }
        }
        // Each call installs a fresh pager adapter over the new list; this fragment stays its one
        // page listener.
        setupViewPager(this, items);
        adapter.clearItems(false);
        adapter.addAll(this.items);
        adapter.notifyDataSetChanged();
        // find the position of the current path in the list
        for (int j1 = 0; j1 < items.size(); j1++) {
            if (items.get(j1).path.equals(mediaPath)) {
                currentPosition = j1;
                break;
            }
        }
        // Counter, strip highlight and strip scroll are set first; then the page is shown and cast.
        updateCounter(currentPosition);
        adapter.setSelectedPosition(currentPosition);
        binding.rlScrollPager.scrollToPosition(currentPosition);
        showPage(currentPosition);

    };

    /**
     * Uses the list unfiltered. The cast to ArrayList, and any failure while rebuilding, are
     * swallowed, leaving the screen as it was.
     */
    public final Observer<List<VideoItem>> actionListObserver = list -> {
        try {

            setupViewPager(this, (ArrayList<VideoItem>) list);
            adapter.clearItems(false);
            adapter.addAllAndNotify(list, false);
            adapter.notifyDataSetChanged();
            // find the position of the current path in the list
            for (int j1 = 0; j1 < list.size(); j1++) {
                if (list.get(j1).path.equals(mediaPath)) {
                    currentPosition = j1;
                    break;
                }
            }
            updateCounter(currentPosition);
            adapter.setSelectedPosition(currentPosition);
            binding.rlScrollPager.scrollToPosition(currentPosition);
            showPage(currentPosition);
        } catch (Throwable ignored) {
        }
    };
    /**
     * True while the slideshow timer runs; it drives the toggle icon and the countdown text.
     */
    public boolean slideshowRunning = false;

    /**
     * Inflates the layout and looks up every required view in turn. Lookup stops at the first
     * null, and that id is reported. The root view must be a LinearLayout for the binding.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cast_photo, container, false);
        // bind the layout's views; the id of the first missing one is reported
        int missingId = R.id.ivBack;
        ImageView ivBack = view.findViewById(R.id.ivBack);
        if (ivBack != null) {
            missingId = R.id.ivConnect;
            ImageView ivConnect = view.findViewById(R.id.ivConnect);
            if (ivConnect != null) {
                missingId = R.id.ivNext;
                ImageView ivNext = view.findViewById(R.id.ivNext);
                if (ivNext != null) {
                    missingId = R.id.ivPrevious;
                    ImageView ivPrevious = view.findViewById(R.id.ivPrevious);
                    if (ivPrevious != null) {
                        missingId = R.id.ivTogether;
                        ImageView ivTogether = view.findViewById(R.id.ivTogether);
                        if (ivTogether != null) {
                            missingId = R.id.llFunc;
                            LinearLayout llFunc = view.findViewById(R.id.llFunc);
                            if (llFunc != null) {
                                missingId = R.id.rlScrollPager;
                                RecyclerView rlScrollPager = view.findViewById(R.id.rlScrollPager);
                                if (rlScrollPager != null) {
                                    missingId = R.id.tvCount;
                                    TextView tvCount = view.findViewById(R.id.tvCount);
                                    if (tvCount != null) {
                                        missingId = R.id.tvCountDown;
                                        TextView tvCountDown = view.findViewById(R.id.tvCountDown);
                                        if (tvCountDown != null) {
                                            missingId = R.id.vPager;
                                            ViewPager vPager = view.findViewById(R.id.vPager);
                                            if (vPager != null) {
                                                missingId = R.id.vToolbar;
                                                LinearLayout vToolbar = view.findViewById(R.id.vToolbar);
                                                if (vToolbar != null) {
                                                    LinearLayout root = (LinearLayout) view;
                                                    binding = new FragmentCastPhotoBinding(root, ivBack, ivConnect, ivNext,
                                                            ivPrevious, ivTogether, llFunc, rlScrollPager, tvCount,
                                                            tvCountDown, vPager, vToolbar);
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId holds the id of that first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshState();
        adapter = new PhotoStripAdapter(hostActivity);
        adapter.itemListener = this;
        // Horizontal thumbnail strip; clicks come back through onItemClick.
        binding.rlScrollPager.setLayoutManager(new CenterLinearLayoutManager(hostActivity, RecyclerView.HORIZONTAL, false));
        binding.rlScrollPager.setAdapter(adapter);
        // Creates imageList on first use, then observes it with the view lifecycle, so the
        // observer stops when the view is destroyed. Then a MediaScanTask for the shared view
        // model runs on the executor.
        if (pickMode == 0) {
            if (mainViewModel.imageList == null) {
                mainViewModel.imageList = new MutableLiveData<>();
            }
            mainViewModel.imageList.observe(getViewLifecycleOwner(), filteredObserver);
            MainViewModel.executor.execute(new MediaScanTask(mainViewModel));
        } else {
            new ViewModelProvider(hostActivity).get(ActionViewModel.class).devicesLiveData.observe(getViewLifecycleOwner(), actionListObserver);
        }
        binding.ivConnect.setOnClickListener(this);
        binding.ivConnect.setOnClickListener(this);
        binding.ivPrevious.setOnClickListener(this);
        binding.ivTogether.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments were set. A missing "action_pick" gives 0, so
        // the gallery mode is the default.
        Bundle bundle = requireArguments();
        mediaPath = bundle.getString("action_send_path");
        pickMode = bundle.getInt("action_pick");
        gallery = bundle.getParcelable("action_type_gallery");
        // Scoped to the host activity, so the image list is shared with other fragments of that
        // activity.
        mainViewModel = new ViewModelProvider(hostActivity).get(MainViewModel.class);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 600 is the request code ConnectToTvAction uses; the state is refreshed only when
                // that screen returns RESULT_OK.
                case 600:
                    refreshState();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the slideshow and the HTTP server, ignoring failures. Nulling both lets a later
        // check start fresh.
        if (slideshowTimer != null) {
            try {
                slideshowTimer.cancel();
            } catch (Throwable ignored) {
            }
            slideshowTimer = null;
        }
        slideshowRunning = false;
        if (castServer != null) {
            try {
                castServer.stop();
            } catch (Throwable ignored) {
            }
            castServer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    /**
     * Runs for every page change, whether from a swipe, a button or a strip tap. It keeps all
     * views in step and casts the new page.
     */
    @Override
    public void onPageSelected(int i) {
        currentPosition = i;
        updateCounter(i);
        // Only the old and new highlighted rows are redrawn, and only when the selection really
        // moved.
        int previous = adapter.selectedPosition;
        if (previous != i) {
            adapter.notifyItemChanged(previous);
            adapter.selectedPosition = i;
            adapter.notifyItemChanged(i);
        }
        binding.rlScrollPager.smoothScrollToPosition(i);
        VideoItem video = adapter.getItem(i);
        if (pickMode == 0) {
            // The server starts on first use, or again if it stopped, on a free port. If starting
            // fails the error is swallowed; castServer may then be set but not running.
            if (castServer == null || !castServer.isRunning()) {
                try {
                    serverPort = CastHTTPD.nextFreePort();
                    castServer = new CastHTTPD(serverPort);
                    castServer.start();
                } catch (Throwable ignored) {
                }
            }
            // The URL is the scheme, the device's local IP, a colon, the port, and then the file
            // path, which begins right after the port.
            mediaPath = CertNameBuilder.newBuilder("http://")
                    .append(WebUtils.getLocalIp(hostActivity))
                    .append(":")
                    .append(serverPort)
                    .append(video.path)
                    .toString();
            if (castServer != null) {
                castServer.shared.add(video.path);
            }
        } else {
            mediaPath = video.path;
        }
        // With the remote connection up, a type 3 JSON message with the URL is sent. Otherwise the
        // photo is cast as image/jpeg through castMedia with MediaCastCallback.
        if (ConnectionState.getInstance().connected) {
            RemoteViaIotManager client = RemoteViaIotManager.Holder.INSTANCE;
            // JSONObject.quote escapes quotes and backslashes in the URL, so the message stays
            // valid JSON.
            String json = "{\"type\":3,\"url\":" + JSONObject.quote(mediaPath) + ",\"height\":\"0\",\"width\":\"0\",\"orientation\":0}";
            client.send(json);
        } else {
            String description = "...";
            // Finding ":port" marks a URL served by CastHTTPD; only that URL is shown as the
            // description, and anything else shows "...".
            if (mediaPath.contains(CertNameBuilder.newBuilder(":").append(serverPort).toString())) {
                description = mediaPath;
            }
            MediaInfo mediaInfo = new MediaInfo.Builder(mediaPath, "image/jpeg")
                    .setTitle(video.name)
                    .setDescription(description)
                    .build();
            castMedia(mediaInfo, new MediaCastCallback(this));
        }
    }

    /**
     * Moves the pager to a page and casts it. A pager already on that page (a fresh one is on
     * page 0) fires no onPageSelected, so the page is cast directly.
     */
    private void showPage(int position) {
        if (binding.vPager.getCurrentItem() == position) {
            onPageSelected(position);
        } else {
            binding.vPager.setCurrentItem(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onItemClick(View view, int position) {
        // Setting the pager item fires onPageSelected, which casts, only when the page actually
        // changes; tapping the current thumbnail does not cast again.
        currentPosition = position;
        binding.vPager.setCurrentItem(position);
        binding.rlScrollPager.smoothScrollToPosition(position);
        updateCounter(currentPosition);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    public final void updateCounter(int position) {
        try {
            // The total is gallery.count, not the list size. With 12 photos, position 0 shows
            // "1/12". A null gallery throws here, the error is swallowed, and the text is left
            // unchanged.
            String counter = (position + 1) + "/" + gallery.count;
            binding.tvCount.setText(counter);
        } catch (Throwable ignored) {
        }
    }

    public final void updateSlideshowIcon() {
        if (slideshowRunning) {
            // Level 1 and level 0 pick the playing and stopped states of the toggle drawable; the
            // countdown text is shown only while running.
            binding.ivTogether.setImageLevel(1);
            binding.tvCountDown.setVisibility(View.VISIBLE);
        } else {
            binding.ivTogether.setImageLevel(0);
            binding.tvCountDown.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Besides the connect button, any click while neither ConnectionState nor
        // DeviceConnectController is connected opens the connect screen instead of doing its own
        // action.
        if (id == R.id.ivConnect || (!ConnectionState.getInstance().connected && !DeviceConnectController.getInstance().isConnected())) {
            performAction(new ConnectToTvAction(PhotoCastFragment.this));
        } else if (id == R.id.ivBack) {
            navigateBack();
        } else if (id == R.id.ivPrevious) {
            logEvent("cast_photo_previous_click");
            // wrap around to the last item
            if (currentPosition - 1 < 0) {
                // Example: at position 0 with 5 items, this sets 5, and the decrement below gives
                // 4, the last page.
                currentPosition = adapter.getItemCount();
            }
            currentPosition--;
            binding.vPager.setCurrentItem(currentPosition);

        } else if (id == R.id.ivNext) {
            logEvent("cast_photo_next_click");
            // Past the last item it wraps to the first: with 5 items, position 4 becomes 0.
            if (currentPosition + 1 < adapter.getItemCount()) {
                currentPosition++;
            } else {
                currentPosition = 0;
            }
            binding.vPager.setCurrentItem(currentPosition);
        } else if (id == R.id.ivTogether) {
            logEvent("cast_photo_slideshow_click");
            if (!slideshowRunning) {
                slideshowRunning = true;
                // Runs a 10-second CountDownTimer that ticks once a second and is handed this
                // fragment.
                slideshowTimer = new SlideshowTimer(this, 10000L, 1000L);
                slideshowTimer.start();
            } else {
                slideshowRunning = false;
                if (slideshowTimer != null) {
                    // stop the slideshow
                    try {
                        slideshowTimer.cancel();
                    } catch (Throwable e) {
                    }
                    slideshowTimer = null;
                }
                slideshowRunning = false;
            }
            updateSlideshowIcon();
        }
    }

    /**
     * Installs a new pager adapter over the given list. Up to three pages on each side of the
     * current one stay built.
     */
    public static void setupViewPager(PhotoCastFragment fragment, ArrayList<VideoItem> list) {
        fragment.binding.vPager.setAdapter(fragment.new ImagePagerAdapter(list));
        fragment.binding.vPager.setOffscreenPageLimit(3);
        // Removed first, so a list that arrives again does not register the fragment twice.
        fragment.binding.vPager.removeOnPageChangeListener(fragment);
        fragment.binding.vPager.addOnPageChangeListener(fragment);
    }

    /**
     * Builds one ImageView per page and loads the photo by path with Glide, center-cropped with a
     * placeholder.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        public final List<VideoItem> items;

        public ImagePagerAdapter(List<VideoItem> list) {
            this.items = list;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View vi = getLayoutInflater().inflate(R.layout.item_image_preview, container, false);
            // Throws with the message "rootView" if inflation returned null; the layout's root
            // must be an ImageView.
            Objects.requireNonNull(vi, "rootView");
            ImageView iv = (ImageView) vi;
            Glide.with(hostActivity)
                    .load(items.get(position).path)
                    .placeholder(R.drawable.ic_3d)
                    .apply(RequestOptions.centerCropTransform())
                    .into(iv);
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object given here is the ImageView returned by instantiateItem, so it is removed
            // directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are keyed by the view itself, so identity is the match.
            return view == object;
        }

        @Override
        public int getCount() {
            return items.size();
        }
    }
}
