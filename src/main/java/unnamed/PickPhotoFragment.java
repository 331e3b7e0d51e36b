/*
 * Shows the device's photos, or another media list when the pick argument is not zero, as a
 * three-column grid with a folder list that filters it, and opens the cast screen for a tapped
 * item. onCreate reads the pick type and observes the matching LiveData on the view model, and
 * onViewCreated builds both adapters and starts the background load that fills that list. Each
 * delivery in onChanged refills allPhotos, rebuilds the folder list, and resets which of the two
 * lists is on screen. The galleryVisible flag is shared by toggleView and the folder click
 * listener, and each of them flips it after use.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.DeviceConnectController;
import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.activity.CastPhotoActivity;
import com.ralteza.screenmirroring.remotetv.videocast.activity.ConnectToTvActivity;
import com.ralteza.screenmirroring.remotetv.videocast.model.TypeGallery;
import com.ralteza.screenmirroring.remotetv.videocast.view.InsetsBarLayout;
import com.ralteza.screenmirroring.remotetv.videocast.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class PickPhotoFragment extends AdActivityBase implements View.OnClickListener, Observer<Object> {

    /**
     * Pick type zero selects the image path: imageList plus MediaScanTask; any other value selects
     * searchResultsLiveData plus VideoLoadTask.
     */
    public static final int DEFAULT_PICK = 0;
    public PickPhotoBinding binding;
    public GalleryAdapter galleryAdapter;
    public MediaPickAdapter photoAdapter;
    public int pickAction;
    /**
     * Full unfiltered result of the last delivery; folder filtering always starts from this list,
     * not from the adapter's current items.
     */
    public final ArrayList<VideoItem> allPhotos = new ArrayList<>();
    public final ArrayList<TypeGallery> galleryTypes = new ArrayList<>();
    /**
     * Records which list the next toggle will show, not which one is showing now: after toggleView
     * runs with false, the grid is shown and the flag becomes true.
     */
    public boolean galleryVisible = false;
    /**
     * Stays null until a folder is tapped, or until the first item tap falls back to the adapter's
     * first entry.
     */
    public TypeGallery selectedGallery;

    // Adapter listener cho danh sách thư mục
    public final RecyclerAdapter.ItemListener galleryClickListener = new RecyclerAdapter.ItemListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Rebuilds the grid from allPhotos: the recent label keeps every item, and any other
            // folder keeps the items whose galleryName matches its name.
            selectedGallery = galleryAdapter.getItem(position);
            ArrayList<VideoItem> filteredPhotos = new ArrayList<>();
            if (AdPackageFilter.areEqual(selectedGallery.name, getString(R.string.label_recent_add))) {
                filteredPhotos.addAll(allPhotos);
            } else {
                for (VideoItem media : allPhotos) {
                    if (AdPackageFilter.areEqual(selectedGallery.name, media.galleryName)) {
                        filteredPhotos.add(media);
                    }
                }
            }

            photoAdapter.setLoading(false);
            photoAdapter.setItems(filteredPhotos, false);
            photoAdapter.notifyDataSetChanged();
            binding.tvNameAudio.setText(selectedGallery.name);

            // Hides the folder list and shows the grid whatever the flag holds; flipping the flag
            // afterwards keeps the next frRecent toggle in step.
            setVisibilityIfChanged(binding.rlShow, View.GONE);
            setVisibilityIfChanged(binding.rlSelectImage, View.VISIBLE);

            // Analytics.setVisible gets the flag as it stands before the flip, just as in
            // toggleView.
            Analytics.setVisible(galleryVisible, binding.frameMerge);
            galleryVisible = !galleryVisible;
        }

        @Override
        public void onItemLongClick(View view, int position) {
        }
    };

    // Adapter listener cho danh sách ảnh
    public final RecyclerAdapter.ItemListener photoClickListener = new RecyclerAdapter.ItemListener() {
        @Override
        public void onItemClick(View view, int position) {
            // A null item ends the tap with no screen change.
            VideoItem clickedMedia = photoAdapter.getItem(position);
            if (clickedMedia == null) return;

            // Gallery default nếu chưa chọn
            if (selectedGallery == null) {
                // After buildGalleryTypes has run, position zero is the recent entry holding every
                // item.
                selectedGallery = galleryAdapter.getItem(0);
            }

            boolean isConnected = DeviceConnectController.getInstance().isConnected();

            // Either connection source is enough; only when both report not connected does the
            // user go to the connect screen instead.
            if (isConnected || ConnectionState.getInstance().connected) {
                // The duration is cast to long, so the receiver reads the extra as a long whatever
                // type the item field has.
                Intent castIntent = new Intent(hostActivity, CastPhotoActivity.class)
                        .putExtra("action_send_path", clickedMedia.path)
                        .putExtra("action_send_name", clickedMedia.name)
                        .putExtra("action_type_gallery", selectedGallery)
                        .putExtra("action_duration_tv", (long) clickedMedia.duration)
                        .putExtra("action_pick", pickAction);
                startActivity(castIntent);
            } else {
                startActivity(new Intent(hostActivity, ConnectToTvActivity.class));
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {
        }
    };

    // Build danh sách thư mục
    public final void buildGalleryTypes(ArrayList<VideoItem> galleries) {
        // Needs a non-empty list, because the recent entry takes the first item's uri; an empty
        // list makes get(0) throw. From onChanged that exception is swallowed by its catch.
        galleryTypes.clear();
        int totalCount = galleries.size();

        galleryTypes.add(new TypeGallery(galleries.get(0).uri, getString(R.string.label_recent_add), totalCount, true));

        // ConcurrentHashMap rejects null keys, so an item whose galleryName is null makes
        // containsKey throw.
        ConcurrentHashMap<String, TypeGallery> galleryMap = new ConcurrentHashMap<>();
        ArrayList<String> galleryNames = new ArrayList<>();

        for (VideoItem media : galleries) {
            String galleryName = media.galleryName;

            if (galleryMap.containsKey(galleryName)) {
                TypeGallery gallery = galleryMap.get(galleryName);
                if (gallery != null) gallery.count += 1;
            } else {
                // The map has no order, so this list keeps folders in first-seen order. Items in
                // folders A, B, A give [recent(3), A(2), B(1)].
                galleryNames.add(galleryName);
                galleryMap.put(galleryName, new TypeGallery(media.uri, galleryName, 1, true));
            }
        }

        for (String name : galleryNames) {
            if (galleryMap.containsKey(name)) {
                TypeGallery typeGallery = galleryMap.get(name);
                if (typeGallery != null) {
                    galleryTypes.add(typeGallery);
                }
            }
        }

        // Because galleryVisible starts false, the first build ends with the grid showing and the
        // flag set to true.
        toggleView();
    }

    // Hiển thị hoặc ẩn danh sách thư mục/ảnh
    public final void toggleView() {
        // Handing the folders to the adapter on every toggle keeps its items in step with
        // galleryTypes after each rebuild.
        galleryAdapter.setLoading(false);
        galleryAdapter.setItems(galleryTypes, true);

        // Both views are set from one flag, so exactly one of the folder list and the grid is
        // shown after each call.
        setVisibilityIfChanged(binding.rlShow, galleryVisible ? View.VISIBLE : View.GONE);
        setVisibilityIfChanged(binding.rlSelectImage, galleryVisible ? View.GONE : View.VISIBLE);

        Analytics.setVisible(galleryVisible, binding.frameMerge);
        // Flipping after use means each frRecent tap swaps the two lists.
        galleryVisible = !galleryVisible;
    }

    // Callback khi load danh sách xong
    @Override
    public void onChanged(Object mediaList) {
        // The update is dropped when Z0 is false for the host activity. Otherwise l1 picks between
        // showing the list and showing the empty state.
        ArrayList<VideoItem> media = (ArrayList<VideoItem>) mediaList;

        if (!ComponentActivity.Api19Impl.Z0(hostActivity)) return;

        try {
            if (ComponentActivity.Api19Impl.l1(media)) {
                setVisibilityIfChanged(binding.progressBar, View.GONE);
                setVisibilityIfChanged(binding.emptyState.root, View.GONE);

                // allPhotos is replaced, not appended to, so a repeated delivery does not
                // duplicate items.
                allPhotos.clear();
                allPhotos.addAll(media);

                photoAdapter.setLoading(false);
                photoAdapter.setItems(media, false);
                photoAdapter.notifyDataSetChanged();
                // Rebuilding folders also calls toggleView, which resets the screen to the full
                // grid.
                buildGalleryTypes(media);
            } else {
                setVisibilityIfChanged(binding.progressBar, View.GONE);
                setVisibilityIfChanged(binding.emptyState.root, View.VISIBLE);
            }
        } catch (Throwable ignored) {}
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.frRecent) {
            toggleView();
        } else if (id == R.id.ivBack) {
            // The connect button logs its event first, then hands ConnectClickAction to
            // performAction, which decides when onAction runs.
            goBack();
        } else if (id == R.id.btnConnect) {
            logEvent("connect_button_click");
            performAction(new ConnectClickAction());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments no LiveData is observed and pickAction stays at zero, so onChanged
        // never runs for this fragment.
        if (bundle == null) return;

        pickAction = bundle.getInt("action_pick");
        // Tách riêng observer cho từng loại
        if (pickAction == DEFAULT_PICK) {
            // The view model's LiveData is created lazily, so the load task started in
            // onViewCreated and this observer can share one instance.
            if (viewModel.imageList == null) {
                viewModel.imageList = new MutableLiveData<>();
            }
            // With the fragment as lifecycle owner, deliveries wait until it is started, which is
            // after onCreateView has set binding.
            viewModel.imageList.observe(this, this);
        } else {
            if (viewModel.searchResultsLiveData == null) {
                viewModel.searchResultsLiveData = new MutableLiveData<>();
            }
            viewModel.searchResultsLiveData.observe(this, this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Looks up each required view in turn, storing its id before each lookup so the exception
        // can name the first missing view.
        View view = inflater.inflate(R.layout.fragment_pick_photo, container, false);
        int id = R.id.btnConnect;
        ImageView btnConnect = view.findViewById(R.id.btnConnect);
        if (btnConnect != null) {
            id = R.id.constParent;
            RelativeLayout constParent = view.findViewById(R.id.constParent);
            if (constParent != null) {
                id = R.id.empty_binding;
                View emptyBinding = view.findViewById(R.id.empty_binding);
                if (emptyBinding != null) {
                    EmptyStateBinding emptyStateBinding = EmptyStateBinding.bind(emptyBinding);
                    id = R.id.frRecent;
                    LinearLayout frRecent = view.findViewById(R.id.frRecent);
                    if (frRecent != null) {
                        id = R.id.frameMerge;
                        FrameLayout frameMerge = view.findViewById(R.id.frameMerge);
                        if (frameMerge != null) {
                            id = R.id.ivArrow;
                            ImageView ivArrow = view.findViewById(R.id.ivArrow);
                            if (ivArrow != null) {
                                id = R.id.ivBack;
                                ImageView ivBack = view.findViewById(R.id.ivBack);
                                if (ivBack != null) {
                                    id = R.id.progress_bar;
                                    ProgressBar progressBar = view.findViewById(R.id.progress_bar);
                                    if (progressBar != null) {
                                        id = R.id.rlSelectImage;
                                        RecyclerView rlSelectImage = view.findViewById(R.id.rlSelectImage);
                                        if (rlSelectImage != null) {
                                            id = R.id.rlShow;
                                            RecyclerView rlShow = view.findViewById(R.id.rlShow);
                                            if (rlShow != null) {
                                                id = R.id.toolbar;
                                                InsetsBarLayout toolbar = view.findViewById(R.id.toolbar);
                                                if (toolbar != null) {
                                                    id = R.id.tvNameAudio;
                                                    TextView tvNameAudio = view.findViewById(R.id.tvNameAudio);
                                                    if (tvNameAudio != null) {
                                                        // The root is cast to FrameLayout, so the layout's
                                                        // top-level view must be one.
                                                        this.binding = new PickPhotoBinding(
                                                                (FrameLayout) view,
                                                                btnConnect,
                                                                constParent,
                                                                emptyStateBinding,
                                                                frRecent,
                                                                frameMerge,
                                                                ivArrow,
                                                                ivBack,
                                                                progressBar,
                                                                rlSelectImage,
                                                                rlShow,
                                                                toolbar,
                                                                tvNameAudio
                                                        );
                                                        return view;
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
        }

        // Reached only when a lookup returned null; id then holds that view's resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroy() {
        // Both lists are emptied so the stored items are released along with the fragment.
        galleryTypes.clear();
        allPhotos.clear();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setup gallery adapter
        galleryAdapter = new GalleryAdapter(hostActivity);
        // The adapter's type is set before its listener and layout manager, and the photo
        // adapter's type is set only after loading has started.
        galleryAdapter.mediaPickType = pickAction;
        galleryAdapter.notifyDataSetChanged();
        galleryAdapter.itemListener = galleryClickListener;
        binding.rlShow.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));
        binding.rlShow.setAdapter(galleryAdapter);

        // Setup photo adapter
        photoAdapter = new MediaPickAdapter(hostActivity);
        photoAdapter.itemListener = photoClickListener;
        binding.rlSelectImage.setLayoutManager(new GridLayoutManager(hostActivity, 3, GridLayoutManager.VERTICAL, false));
        binding.rlSelectImage.setAdapter(photoAdapter);

        // frameMerge is shown on creation; later toggles pass the flag for it to
        // Analytics.setVisible.
        setVisibilityIfChanged(binding.frameMerge, View.VISIBLE);

        if (pickAction == DEFAULT_PICK) {
            // The background task is chosen by the same pickAction that chose the LiveData in
            // onCreate, so the loaded list reaches the observed one.
            MainViewModel.executor.execute(new MediaScanTask(viewModel));
        } else {
            MainViewModel.executor.execute(new VideoLoadTask(viewModel));
        }

        photoAdapter.mediaType = pickAction;
        photoAdapter.notifyDataSetChanged();

        // All three listeners go to onClick, which tells them apart by view id.
        binding.frRecent.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.btnConnect.setOnClickListener(this);
    }

    /**
     * Opens the connect screen whenever performAction calls onAction; the ad network argument is
     * not used.
     */
    private class ConnectClickAction extends ActionCallback {
        @Override
        public void onAction(AdNetwork adNetwork) {
            startActivity(new Intent(hostActivity, ConnectToTvActivity.class));
        }
    }


}
