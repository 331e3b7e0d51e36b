/*
 * Fragment screen with a search box and a list of videos. onCreateView builds the view binding,
 * and onViewCreated then wires the adapter and click and text listeners to it, so it depends on
 * onCreateView having run. Tapping a video stores it in selectedVideo. If no TV link is up, the
 * tap opens the connect screen for result 400; otherwise it calls startCast, which runs
 * YoutubeInfoTask on a new thread. onActivityResult also calls startCast after an OK result from
 * that screen.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.appsupport.ytbdata.model.VideoInfoItem;
import com.connectsdk.DeviceConnectController;
import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.activity.ConnectToTvActivity;

public class VideoSearchFragment extends AdActivityBase
    implements View.OnClickListener, RecyclerAdapter.ItemListener {

  public static final int NO_REQUEST = 0;
  public FragmentYoutubeBinding binding;
  public VideoInfoAdapter adapter;
  /**
   * Guards the check-and-set of connecting, so that at most one cast thread is started per
   * connecting cycle.
   */
  public final Object lock = new Object();
  public VideoInfoItem selectedVideo;
  /**
   * Set true just before the cast thread starts; while it stays true, further startCast calls
   * return without starting another.
   */
  public boolean connecting = false;
  public ConnectDialog connectDialog;
  /** The extractor of the latest picked video's links; YoutubeInfoTask sets it. */
  public VideoLinkExtractor linkExtractor;

  public final TextView.OnEditorActionListener editorActionListener =
      new SearchEditorActionListener(this);

  public final SimpleTextWatcher searchTextWatcher =
      new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // The clear button is visible only while the search text is non-empty.
          setVisibilityIfChanged(binding.ivClearSearch, TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
        }
      };

  /**
   * The method is synchronized on the fragment and also takes lock. The unlocked check returns
   * early, and the second check inside the lock makes the set-and-start atomic.
   */
  public final synchronized void startCast() {
    if (connecting) {
      return;
    }
    synchronized (lock) {
      if (!connecting) {
        connecting = true;
        new Thread(new YoutubeInfoTask(this)).start();
      }
    }
  }

  @Override
  public void onItemClick(View clickedView, int pos) {
    try {
      // The item is looked up by adapter position. Any exception here or in the branch below is
      // swallowed, so a bad position does nothing.
      selectedVideo = adapter.getItem(pos);
      // The connect screen opens only when both connection sources report disconnected; if either
      // one is connected, the cast starts at once.
      if (!DeviceConnectController.getInstance().isConnected() && !ConnectionState.getInstance().connected) {
        // Request code 400 must match the check in onActivityResult, or a successful connect will
        // not start the cast.
        startActivityForResult(
            new Intent(hostActivity, ConnectToTvActivity.class), 400);
      } else {
        startCast();
      }
    } catch (Throwable throwable) {
      // failures while opening an item are ignored
    }
  }

  @Override
  public void onItemLongClick(View longClickedView, int pos) {}

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // A cancelled or failed connect leaves selectedVideo set but starts no cast.
    if (resultCode == Activity.RESULT_OK && requestCode == 400) {
      startCast();
    }
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.ivBack) {
      goBack();
    } else if (id == R.id.ivClearSearch) {
      // Clearing the text fires searchTextWatcher, which hides the clear button again.
      binding.edtSearch.getText().clear();
    } else if (id == R.id.tvConnect) {
      logEvent("connect_button_click");
      // The connect screen opens through performAction, and not for a result, so no cast
      // follows.
      performAction(new ConnectCallback(this));
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework attaches the returned view itself.
    View rootView = inflater.inflate(R.layout.fragment_youtube, parent, false);
    // id always holds the view being looked up, so the exception names the first missing one. For
    // example, if ivBack is absent, id is R.id.ivBack when the throw is reached.
    int id = R.id.edtSearch;
    EditText etSearch = rootView.findViewById(R.id.edtSearch);
    if (etSearch != null) {
      id = R.id.empty_binding;
      View empty = rootView.findViewById(R.id.empty_binding);
      if (empty != null) {
        EmptyStateBinding emptyBinding = EmptyStateBinding.bind(empty);
        id = R.id.ivBack;
        ImageView ivBack = rootView.findViewById(R.id.ivBack);
        if (ivBack != null) {
          id = R.id.ivClearSearch;
          ImageView ivClearSearch = rootView.findViewById(R.id.ivClearSearch);
          if (ivClearSearch != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
            if (progressBar != null) {
              id = R.id.rlVideo;
              RecyclerView rvVideoList = rootView.findViewById(R.id.rlVideo);
              if (rvVideoList != null) {
                id = R.id.tvConnect;
                ImageView ivConnectToTv = rootView.findViewById(R.id.tvConnect);
                if (ivConnectToTv != null) {
                  // The layout's root must be a FrameLayout, or this cast throws
                  // ClassCastException.
                  binding = new FragmentYoutubeBinding(
                      (FrameLayout) rootView,
                      etSearch,
                      emptyBinding,
                      ivBack,
                      ivClearSearch,
                      progressBar,
                      rvVideoList,
                      ivConnectToTv);
                  return rootView;
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The adapter is built here rather than in onCreateView. Setting itemListener to this routes
    // row taps and long taps back to this fragment.
    adapter = new VideoInfoAdapter(hostActivity);
    adapter.itemListener = this;
    binding.rlVideo.setLayoutManager(new LinearLayoutManager(hostActivity));
    binding.rlVideo.setAdapter(adapter);
    binding.edtSearch.setOnEditorActionListener(editorActionListener);
    binding.edtSearch.addTextChangedListener(searchTextWatcher);
    binding.ivClearSearch.setOnClickListener(this);
    binding.ivBack.setOnClickListener(this);
    binding.tvConnect.setOnClickListener(this);
    // The empty state and the progress bar start hidden until a search changes them.
    setVisibilityIfChanged(binding.emptyBinding.root, View.GONE);
    setVisibilityIfChanged(binding.progressBar, View.GONE);
  }
}
