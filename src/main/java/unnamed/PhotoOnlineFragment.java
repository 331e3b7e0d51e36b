/*
 * Fragment showing a searchable three-column grid of online photos and casting a tapped one to a
 * TV. onCreateView binds the required views, and onViewCreated wires the adapter, search listeners
 * and click handlers. It then observes the RequestApiViewModel list, whose every change replaces
 * the grid contents. A tap stores selectedItem. With a device connected it opens the cast screen;
 * otherwise it opens the connection screen for request 300, and onActivityResult then casts the
 * stored item. selectedItem and the gallery count survive recreation through the saved-state
 * bundle.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SimpleTextWatcher;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.DeviceConnectController;
import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.activity.CastPhotoActivity;
import com.ralteza.screenmirroring.remotetv.videocast.activity.ConnectToTvActivity;
import com.ralteza.screenmirroring.remotetv.videocast.model.TypeGallery;
import com.ralteza.screenmirroring.remotetv.videocast.view.WrapGridLayoutManager;
import com.ralteza.screenmirroring.remotetv.videocast.viewmodel.RequestApiViewModel;

import java.util.List;

public class PhotoOnlineFragment extends AdActivityBase implements RecyclerAdapter.ItemListener, View.OnClickListener {
    public static final int DEFAULT_VALUE;

    /**
     * Set only in onCreateView; onViewCreated, the listeners and the observer all dereference it.
     */
    public FragmentPhotoOnlineBinding binding;

    /**
     * Photo last tapped; onActivityResult reads it after the connection screen returns, and
     * onSaveInstanceState persists it as path and name.
     */
    public VideoItem selectedItem;

    /**
     * Created in onViewCreated; onItemClick checks it for null before use.
     */
    public PhotoAdapter adapter;
    public RequestApiViewModel viewModel;
    /**
     * Its count is set to the adapter's item count at tap time, and it travels with the cast
     * intent under action_type_gallery.
     */
    public final TypeGallery galleryType = new TypeGallery();

    /**
     * On each emission the empty view is hidden when ComponentActivity.Api19Impl.l1 returns true
     * for the list and shown otherwise, and the progress bar is hidden. Any exception inside is
     * swallowed, so a failed update leaves the grid as it was.
     */
    public final Observer<List<VideoItem>> listObserver = new Observer<List<VideoItem>>() {
        @Override
        public void onChanged(List<VideoItem> items) {
            try {
                setVisibilityIfChanged(binding.emptyBinding.root, ComponentActivity.Api19Impl.l1(items) ? View.GONE : View.VISIBLE);
                setVisibilityIfChanged(binding.progressBar, View.GONE);
                // The list is replaced, not merged: old items are cleared before the new ones are
                // added, then the whole grid is refreshed once.
                adapter.clearItems(false);
                adapter.addAllAndNotify(items, false);
                adapter.notifyDataSetChanged();
            } catch (Throwable ignored) {
            }
        }
    };

    public final TextView.OnEditorActionListener editorActionListener = new SearchEditorListener(this);

    /**
     * Shows the clear icon only while the search box holds text; typing "a" makes it visible, and
     * deleting back to empty hides it.
     */
    public final SimpleTextWatcher searchTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            setVisibilityIfChanged(binding.ivClearSearch, TextUtils.isEmpty(text.toString()) ? View.GONE : View.VISIBLE);
        }
    };

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A null adapter, or a position for which getItem returns null, ends the tap without
        // casting.
        selectedItem = adapter != null ? adapter.getItem(position) : null;
        if (selectedItem == null) return;
        this.galleryType.count = adapter.getItemCount();
        // When connected, the adapter's full list is published to the inherited actionViewModel
        // and the cast screen opens for the tapped photo. Otherwise the connection screen opens
        // with request code 300, which onActivityResult answers.
        if (DeviceConnectController.getInstance().isConnected()) {
            actionViewModel.devicesLiveData.setValue(adapter.items);
            final Intent intent = new Intent(this.hostActivity, CastPhotoActivity.class);
            intent.putExtra("action_send_path", selectedItem.path);
            intent.putExtra("action_send_name", selectedItem.name);
            intent.putExtra("action_type_gallery", galleryType);
            intent.putExtra("action_pick", 3);
            startActivity(intent);
        } else {
            startActivityForResult(new Intent(this.hostActivity, ConnectToTvActivity.class), 300);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Connection screen finished successfully: cast the item picked before it was opened
        if (resultCode == Activity.RESULT_OK && requestCode == 300) {
            // Rebuilds the same cast intent as onItemClick, using the selectedItem stored at tap
            // time or restored from saved state.
            actionViewModel.devicesLiveData.setValue(adapter.items);
            final Intent intent = new Intent(this.hostActivity, CastPhotoActivity.class);
            intent.putExtra("action_send_path", selectedItem.path);
            intent.putExtra("action_send_name", selectedItem.name);
            intent.putExtra("action_type_gallery", galleryType);
            intent.putExtra("action_pick", 3);
            startActivity(intent);
        }
    }

    /**
     * Dispatches on view id. Back navigates back. The clear icon empties the search text, after
     * which the text watcher hides the icon. Connect logs connect_button_click and then runs a
     * ConnectTvCallback through performAction.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            navigateBack();
        } else if (id == R.id.ivClearSearch) {
            binding.edtSearch.getText().clear();
        } else if (id == R.id.tvConnect) {
            logEvent("connect_button_click");
            performAction(new ConnectTvCallback(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Required views are found one by one, and the chain stops at the first one absent. For
        // example, with edtSearch and empty_binding present but ivBack missing, the exception
        // names ivBack. The root must be a FrameLayout because it is cast before the binding is
        // built.
        View view = inflater.inflate(R.layout.fragment_photo_online, container, false);
        // Id of the required view looked up last, reported if it is missing
        int missingId = R.id.edtSearch;
        EditText edtSearch = (EditText) view.findViewById(R.id.edtSearch);
        if (edtSearch != null) {
            missingId = R.id.empty_binding;
            View emptyView = view.findViewById(R.id.empty_binding);
            if (emptyView != null) {
                EmptyStateBinding emptyBinding = EmptyStateBinding.bind(emptyView);
                missingId = R.id.ivBack;
                ImageView ivBack = (ImageView) view.findViewById(R.id.ivBack);
                if (ivBack != null) {
                    missingId = R.id.ivClearSearch;
                    ImageView ivClearSearch = (ImageView) view.findViewById(R.id.ivClearSearch);
                    if (ivClearSearch != null) {
                        missingId = R.id.progress_bar;
                        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
                        if (progressBar != null) {
                            missingId = R.id.rlPhotoOnline;
                            RecyclerView rlPhotoOnline = (RecyclerView) view.findViewById(R.id.rlPhotoOnline);
                            if (rlPhotoOnline != null) {
                                missingId = R.id.tvConnect;
                                ImageView tvConnect = (ImageView) view.findViewById(R.id.tvConnect);
                                if (tvConnect != null) {
                                    FrameLayout root = (FrameLayout) view;
                                    binding = new FragmentPhotoOnlineBinding(root, edtSearch, emptyBinding, ivBack, ivClearSearch, progressBar, rlPhotoOnline, tvConnect);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and binding must be ready before observing below, because listObserver uses
        // both.
        adapter = new PhotoAdapter(this.hostActivity);
        adapter.itemListener = this;
        binding.rlPhotoOnline.setLayoutManager(new WrapGridLayoutManager(this.hostActivity, 3));
        binding.rlPhotoOnline.setAdapter(adapter);
        binding.edtSearch.setOnEditorActionListener(editorActionListener);
        binding.edtSearch.addTextChangedListener(searchTextWatcher);
        binding.ivBack.setOnClickListener(this);
        binding.ivClearSearch.setOnClickListener(this);
        binding.tvConnect.setOnClickListener(this);
        // The empty view and progress bar both start hidden; the first list emission decides the
        // empty view.
        setVisibilityIfChanged(binding.emptyBinding.root, View.GONE);
        setVisibilityIfChanged(binding.progressBar, View.GONE);

        this.viewModel = new ViewModelProvider(this).get(RequestApiViewModel.class);
        // A new MutableLiveData is supplied only when the ViewModel has none, so a ViewModel
        // retained across recreation keeps its list.
        if (this.viewModel.devicesLiveData == null)
            this.viewModel.devicesLiveData = new MutableLiveData<>();
        // Observed for this view's lifetime only.
        this.viewModel.devicesLiveData.observe(getViewLifecycleOwner(), this.listObserver);
        // The photo tapped before the connection screen opened outlives a recreation.
        String[] selected = savedInstanceState == null ? null : savedInstanceState.getStringArray("selected_item");
        // Reads the array written by onSaveInstanceState: index 0 is the path and index 1 the
        // name.
        if (selected != null) {
            // Only path and name are saved, so the path fills two constructor arguments and the
            // other fields get fixed constants with the "online" tag.
            selectedItem = new VideoItem(0, selected[1], selected[0], selected[0], 0, -1, "online", 0);
            galleryType.count = savedInstanceState.getInt("selected_count");
        }
    }

    /**
     * Lets a result from the connection screen still cast the tapped photo after recreation;
     * nothing is written when no photo was tapped.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (selectedItem != null) {
            // Path-then-name order must match the reading side in onViewCreated.
            outState.putStringArray("selected_item", new String[]{selectedItem.path, selectedItem.name});
            outState.putInt("selected_count", galleryType.count);
        }
    }

}
