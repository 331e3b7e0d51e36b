/*
 * Fragment that lists items from a connected TV in a single RecyclerView and launches whichever
 * item is tapped. It keeps five adapters, one per kind of item, and gives each its own click
 * listener, which launches through a different manager or protocol. Device callbacks never touch
 * views directly; each wraps this fragment in a task object and hands it to postToMainThread. The
 * view binding is built in onCreateView, and the adapters are built in onViewCreated, which then
 * queues a ContentRefreshTask. So everything that reads these fields depends on that order.
 */
package unnamed;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.DeviceConnectController;
import com.connectsdk.core.AppInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;
import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.remote_control.remote.samsung.model.ChannelItem;

import java.util.List;
import java.util.Objects;

public class ChannelListFragment extends BaseFragment3 {
   /**
    * Assigned only in onCreateView; null until then, and dereferenced by every status-view helper.
    */
   public ChannelBinding binding;
   /**
    * The five adapters are created in onViewCreated, so they are null while only onCreateView has
    * run.
    */
   public ChannelAdapter channelAdapter;
   public AppAdapter appAdapter;
   public ItemAdapter itemAdapter;
   public SourceAdapter sourceAdapter;
   public FireTvAppAdapter folderAdapter;
   public final RokuAppListListener rokuAppListListener = new RokuAppListListener(this);
   /**
    * Each callback posts its work to the main thread instead of touching views itself.
    */
   public final Launcher.AppListListener appListListener = new Launcher.AppListListener() {
      @Override
      public void onSuccess(Object result) {
         // Raw cast: a result that is not a List throws ClassCastException inside the callback
         // before anything is posted.
         List apps = (List)result;
         ChannelListFragment.this.postToMainThread(new AppListLoadedTask(ChannelListFragment.this, apps));
      }

      @Override
      public void onError(ServiceCommandError error) {
         ChannelListFragment.this.postToMainThread(new AppListErrorTask(ChannelListFragment.this));
      }
   };
   public final ConnectManager.InstalledAppsListener installedAppsListener = new ConnectManager.InstalledAppsListener() {
      public void onResult(String result) {
         // The result string is ignored; only the fact that a reply arrived triggers the posted
         // task.
         ChannelListFragment.this.postToMainThread(new SamsungAppsLoadedTask(ChannelListFragment.this));
      }
   };
   public final ConnectManager.Callback pairingListener = new ConnectManager.Callback() {
      @Override
      public void onSuccess() {
         ChannelListFragment.this.postToMainThread(new PairingSuccessTask(ChannelListFragment.this));
      }

      // Pairing failure is ignored, so no task is posted and the screen stays as it was.
      @Override
      public void onFailure(String message) {
      }
   };
   public final SonyConnectionManager.StateListener deviceListener = new SonyConnectionManager.StateListener() {
      @Override
      public void onConnectionResult(boolean result) {
         // Both Sony callbacks ignore their boolean and post a task either way; the result must be
         // read again by that task if it matters.
         ChannelListFragment.this.postToMainThread(new ConnectionResultTask(ChannelListFragment.this));
      }

      @Override
      public void onStatusResult(boolean result) {
         ChannelListFragment.this.postToMainThread(new StatusResultTask(ChannelListFragment.this));
      }

      @Override
      public void onReset() {
      }
   };
   public final SonyConnectionManager.SessionListener sessionListener = new DeviceListener(this);
   public final RecyclerAdapter.ItemListener channelClickListener = new RecyclerAdapter.ItemListener() {
      @Override
      public void onItemClick(View view, int position) {
         // Any Throwable, including a failed cast of the item, is caught and dropped, so a tap
         // never reports an error to the user; the other click listeners follow the same pattern.
         try {
            AppEntry entry = (AppEntry)ChannelListFragment.this.channelAdapter.getItem(position);
            DataLoader launcher = DataLoader.getInstance();
            String appId = entry.appId;
            Objects.requireNonNull(launcher);
            // The launch targets the device's base URL with the entry's appId. It runs on the
            // shared AsyncTask thread pool because it does network I/O, which Android forbids on
            // the main thread.
            LaunchRequest request = new LaunchRequest(RokuAddress.baseUrl(), appId);
            LaunchParams params = new LaunchParams(request, null);
            new LaunchTask(params).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new LaunchType[]{LaunchType.launch});
         } catch (Throwable ignored) {
         }

      }

      @Override
      public void onItemLongClick(View view, int position) {
      }
   };
   public final RecyclerAdapter.ItemListener appClickListener = new RecyclerAdapter.ItemListener() {
      @Override
      public void onItemClick(View view, int position) {
         try {
            AppInfo info = (AppInfo)ChannelListFragment.this.appAdapter.getItem(position);
            String appId = info.getId();
            ConnectableDevice device = DeviceConnectController.getInstance().getConnectableDevice();
            // Nothing happens unless a device is both present and connected and exposes the
            // Launcher capability; a missing capability is a silent no-op.
            if (device != null && device.isConnected()) {
               Launcher launcher = device.getCapability(Launcher.class);
               if (launcher != null) {
                  launcher.launchApp(appId, null);
               }
            }
         } catch (Throwable ignored) {
         }

      }

      @Override
      public void onItemLongClick(View view, int position) {
      }
   };
   public final RecyclerAdapter.ItemListener itemClickListener = new RecyclerAdapter.ItemListener() {
      @Override
      public void onItemClick(View view, int position) {
         try {
            ChannelItem item = (ChannelItem)ChannelListFragment.this.itemAdapter.getItem(position);
            // Launches by the channel item's appId through the ConnectManager singleton; the null
            // argument means no completion callback.
            ConnectManager.getInstance().launchChannel(item.getAppId(), null);
         } catch (Throwable ignored) {
         }

      }

      @Override
      public void onItemLongClick(View view, int position) {
      }
   };
   public final RecyclerAdapter.ItemListener sourceClickListener = new RecyclerAdapter.ItemListener() {
      @Override
      public void onItemClick(View view, int position) {
         try {
            SourceEntry source = (SourceEntry)ChannelListFragment.this.sourceAdapter.getItem(position);
            // Needs the fragment's context; the source is chosen by its sourceId.
            SonyConnectionManager.getInstance().launch(ChannelListFragment.this.context, source.sourceId, null);
         } catch (Throwable ignored) {
         }

      }

      @Override
      public void onItemLongClick(View view, int position) {
      }
   };
   public final RecyclerAdapter.ItemListener folderClickListener = new RecyclerAdapter.ItemListener() {
      @Override
      public void onItemClick(View view, int position) {
         try {
            FolderEntry entry = (FolderEntry)ChannelListFragment.this.folderAdapter.getItem(position);
            TvAppManager manager = TvAppManager.getInstance();
            String folderName = entry.name;
            Objects.requireNonNull(manager);
            // The launch runs on a fresh thread, one per tap, with the folder entry's name rather
            // than an id.
            new Thread(new FireTvAppLaunchTask(manager, folderName)).start();
         } catch (Throwable ignored) {
         }

      }

      @Override
      public void onItemLongClick(View view, int position) {
      }
   };
   /**
    * Static form of the status helpers: it hides both the progress bar and the empty-state view
    * and leaves the list untouched.
    */
   public static void hideStatusViews(ChannelListFragment fragment) {
      fragment.setVisibilityIfChanged(fragment.binding.progressBar, View.GONE);
      fragment.setVisibilityIfChanged(fragment.binding.emptyBinding.root, View.GONE);
   }

   public final void showEmptyView() {
      this.setVisibilityIfChanged(this.binding.progressBar, View.GONE);
      // The progress bar is hidden while the empty message is shown.
      this.setVisibilityIfChanged(this.binding.emptyBinding.root, View.VISIBLE);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The layout's root must be a FrameLayout, because it is cast below and passed to
      // ChannelBinding twice.
      View view = inflater.inflate(R.layout.fragment_channel, container, false);
      // missingId names the first required view that is absent, checked in the order
      // empty_binding, progressBar, rlChannel. For example, if only the progress bar is missing,
      // it becomes R.id.progressBar and the message ends with its full resource name, such as
      // package:id/progressBar.
      int missingId = R.id.empty_binding;
      View emptyView = view.findViewById(R.id.empty_binding);
      if (emptyView != null) {
         EmptyStateBinding emptyBinding = EmptyStateBinding.bind(emptyView);
         FrameLayout root = (FrameLayout)view;
         ProgressBar progressBar = view.findViewById(R.id.progressBar);
         if (progressBar != null) {
            RecyclerView channelList = view.findViewById(R.id.rlChannel);
            if (channelList != null) {
               // The binding is stored only once all three views are found; every other path ends
               // in the exception below.
               this.binding = new ChannelBinding(root, emptyBinding, root, progressBar, channelList);
               return root;
            }

            missingId = R.id.rlChannel;
         } else {
            missingId = R.id.progressBar;
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.channelAdapter = new ChannelAdapter(this.context);
      this.appAdapter = new AppAdapter(this.context);
      this.itemAdapter = new ItemAdapter(this.context);
      this.sourceAdapter = new SourceAdapter(this.context);
      this.folderAdapter = new FireTvAppAdapter(this.context);
      // Each adapter receives its own listener, because each listener casts getItem to the item
      // type of that adapter only.
      this.channelAdapter.itemListener = this.channelClickListener;
      this.appAdapter.itemListener = this.appClickListener;
      this.itemAdapter.itemListener = this.itemClickListener;
      this.sourceAdapter.itemListener = this.sourceClickListener;
      this.folderAdapter.itemListener = this.folderClickListener;
      this.binding.channelList.setLayoutManager(new LinearLayoutManager(this.context));
      // Fixed size lets RecyclerView skip re-measuring itself when the adapter contents change.
      this.binding.channelList.setHasFixedSize(true);
      this.binding.emptyBinding.messageText.setText(R.string.toast_can_not_channel);
      this.binding.emptyBinding.messageText.setTextColor(Color.WHITE);
      // Posted only after the binding, adapters and listeners are all set, so the task sees
      // non-null fields when it runs on the main thread.
      this.postToMainThread(new ContentRefreshTask(this));
   }
}
