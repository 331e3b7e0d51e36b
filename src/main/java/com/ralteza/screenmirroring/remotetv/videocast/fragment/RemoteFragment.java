/*
 * Hosts a two-tab pager that holds a device-specific remote and a channel list, chosen from the
 * device type saved in Analytics. setupTabs builds the tabs when the view is created and again
 * after a successful connect result with request code 1000. For some device types it also starts a
 * background connect. The first connection callback after each setup refreshes the channel list.
 * The fragment also serves as the trackpad's scroll-lock listener by toggling pager swiping, and
 * onDestroy tears down the connection managers and the remote client.
 */
package com.ralteza.screenmirroring.remotetv.videocast.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.connectsdk.core.Util;
import com.google.android.material.tabs.TabLayout;
import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.activity.ConnectionInstructionsActivity;
import com.ralteza.screenmirroring.remotetv.videocast.view.LockViewpager;

import java.util.Arrays;
import java.util.List;

import unnamed.AdActivityBase;
import unnamed.Analytics;
import unnamed.BaseFragment3;
import unnamed.ChannelListFragment;
import unnamed.ConnectManager;
import unnamed.ConnectRetryTask;
import unnamed.ContentRefreshTask;
import unnamed.FireTvConnectTask;
import unnamed.FireTvRemoteFragment;
import unnamed.FragmentRunnable;
import unnamed.RemoteAtvFragment;
import unnamed.RemoteBinding;
import unnamed.RemoteLgFragment;
import unnamed.RemoteSamsungFragment;
import unnamed.RokuRemoteFragment;
import unnamed.SamsungConnectTask;
import unnamed.SonyConnectionManager;
import unnamed.SonyRemoteFragment;
import unnamed.TabPagerAdapter;
import unnamed.TvAppManager;
import unnamed.TvRemoteClient;
import unnamed.TvRemoteLauncher;
import com.tananaev.adblib.AdbConnection;

public class RemoteFragment extends AdActivityBase implements View.OnClickListener, LGTrackPadFragment.TrackPadListener, BaseFragment3.ConnectListener {
    public RemoteBinding binding;

    /**
     * Both are read from Analytics in onCreate and reloaded after a successful connect result;
     * setupTabs reads only deviceType.
     */
    public int deviceType;
    public String deviceId;

    /**
     * Replaced by each setupTabs call, so a refresh always targets the channel list that is in the
     * current pager.
     */
    public ChannelListFragment channelFragment;

    /**
     * Set by setupTabs and cleared by the next connect success or Sony connection change, so only
     * the first such callback after a setup refreshes the channel list.
     */
    public boolean pendingRefresh;

    public final ConnectManager.Callback connectCallback = new ConnectManager.Callback() {
        @Override
        public void onSuccess() {
            if (pendingRefresh) {
                ChannelListFragment channel = channelFragment;
                if (channel != null) {
                    try {
                        // Errors while posting the refresh are swallowed; the flag is still
                        // cleared below.
                        channel.postToMainThread(new ContentRefreshTask(channel));
                    } catch (Throwable th) {
                    }
                }
            }
            pendingRefresh = false;
        }

        @Override
        public void onFailure(String error) {
        }
    };

    public final SonyConnectionManager.Listener sonyListener = new SonyConnectionManager.Listener() {
        @Override
        public void onConnectionChanged(boolean connected) {
            // The refresh happens whether the connected value is true or false.
            if (pendingRefresh) {
                ChannelListFragment channel = channelFragment;
                if (channel != null) {
                    try {
                        channel.postToMainThread(new ContentRefreshTask(channel));
                    } catch (Throwable th) {
                    }
                }
            }
            pendingRefresh = false;
        }

        @Override
        public void onConnectFailed(boolean auto) {
            // Every failed connect posts a retry task to the main thread; the auto flag is not
            // consulted.
            postToMainThread(new ConnectRetryTask(this));
        }

        @Override
        public void onReset() {
        }
    };

    @Override
    public void onConnectRequested() {
        // Same launch as the connect button, with request code 1000, which onActivityResult
        // matches.
        performAction(new TvRemoteLauncher(this, 1000));
    }

    @Override
    public void setScrollLocked(boolean locked) {
        // Passing true turns pager swiping off and false turns it back on. A call made before the
        // binding exists throws on the null binding and is ignored.
        try {
            binding.vPagerRemote.setScrollingEnabled(!locked);
        } catch (Throwable th) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1000 rebuilds the tabs; any other result leaves the current
        // device and tabs in place.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            deviceType = Analytics.getSavedDeviceType();
            deviceId = Analytics.getRemoteHost();
            setupTabs();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            // Back first returns the pager to the remote tab and leaves the screen only from that
            // tab.
            if (binding.vPagerRemote.getCurrentItem() != 0) {
                binding.vPagerRemote.setCurrentItem(0);
            } else {
                navigateBack();
            }
        } else if (id == R.id.tvConnect) {
            performAction(new TvRemoteLauncher(this, 1000));
        } else if (id == R.id.ivIns) {
            logEvent("instructions_button_click");
            ConnectionInstructionsActivity.start(context, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceType = Analytics.getSavedDeviceType();
        deviceId = Analytics.getRemoteHost();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remote, container, false);
        // Each id is recorded before its lookup, so the exception names the first missing view.
        int id = R.id.ivBack;
        ImageView ivBack = view.findViewById(R.id.ivBack);
        if (ivBack != null) {
            id = R.id.ivIns;
            ImageView ivIns = view.findViewById(R.id.ivIns);
            if (ivIns != null) {
                id = R.id.tvConnect;
                ImageView tvConnect = view.findViewById(R.id.tvConnect);
                if (tvConnect != null) {
                    id = R.id.tvTabScreen;
                    TabLayout tvTabScreen = view.findViewById(R.id.tvTabScreen);
                    if (tvTabScreen != null) {
                        id = R.id.tvTitle;
                        TextView tvTitle = view.findViewById(R.id.tvTitle);
                        if (tvTitle != null) {
                            id = R.id.vPagerRemote;
                            LockViewpager vPagerRemote = view.findViewById(R.id.vPagerRemote);
                            if (vPagerRemote != null) {
                                // This cast succeeds only when the layout's root is a
                                // LinearLayout.
                                binding = new RemoteBinding((LinearLayout) view, ivBack, ivIns, tvConnect, tvTabScreen, tvTitle, vPagerRemote);
                                return view;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroy() {
        // Sony's flag and the ConnectManager are reset before the TvAppManager session and the
        // remote client are closed.
        SonyConnectionManager.getInstance().connected = false;
        ConnectManager.getInstance().disconnect();
        TvAppManager appManager = TvAppManager.getInstance();
        // The connection is closed only when connected, with close errors ignored. The reference and
        // flag are reset either way.
        if (appManager.connected) {
            AdbConnection session = appManager.connection;
            if (session != null) {
                try {
                    session.close();
                } catch (Throwable th) {
                }
            }
        }
        appManager.connection = null;
        appManager.connected = false;
        TvRemoteClient.getInstance(context).disconnect();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivBack.setOnClickListener(this);
        binding.tvConnect.setOnClickListener(this);
        binding.ivIns.setOnClickListener(this);
        // Runs after the click listeners are set, once the binding exists.
        setupTabs();
    }

    // Builds the remote and channel-list tabs for the saved device type.
    public final void setupTabs() {
        // The flag is set before any background connect below is started, so a callback from that
        // connect finds it set.
        pendingRefresh = true;
        channelFragment = new ChannelListFragment();
        int type = deviceType;
        BaseFragment3 remoteFragment;
        // With this flag on, every device type gets RemoteAtvFragment and only the title changes;
        // an unknown type leaves the title as it was.
        if (Analytics.isRemoteEnabled()) {
            if (type == 2) {
                binding.tvTitle.setText(R.string.remote_roku);
            } else if (type == 1) {
                binding.tvTitle.setText(R.string.remote_lg);
            } else if (type == 3) {
                binding.tvTitle.setText(R.string.remote_ss);
            } else if (type == 4) {
                binding.tvTitle.setText(R.string.remote_fire);
            } else if (type == 5) {
                binding.tvTitle.setText(R.string.remote_sony);
            }
            remoteFragment = new RemoteAtvFragment();
        } else {
            // Types 3, 4 and 5 start a background connect only when the matching manager reports
            // it is not connected yet.
            if (type == 2) {
                binding.tvTitle.setText(R.string.remote_roku);
                remoteFragment = new RokuRemoteFragment();
            } else if (type == 1) {
                remoteFragment = new RemoteLgFragment();
                binding.tvTitle.setText(R.string.remote_lg);
            } else if (type == 3) {
                binding.tvTitle.setText(R.string.remote_ss);
                if (!ConnectManager.getInstance().connected) {
                    Util.runInBackground(new SamsungConnectTask(this));
                }
                remoteFragment = new RemoteSamsungFragment();
            } else if (type == 4) {
                binding.tvTitle.setText(R.string.remote_fire);
                if (!TvAppManager.getInstance().connected) {
                    Util.runInBackground(new FireTvConnectTask(this));
                }
                remoteFragment = new FireTvRemoteFragment();
            } else if (type == 5) {
                binding.tvTitle.setText(R.string.remote_sony);
                if (!SonyConnectionManager.getInstance().connected) {
                    Util.runInBackground(new FragmentRunnable(this));
                }
                remoteFragment = new SonyRemoteFragment();
            } else {
                remoteFragment = new RokuRemoteFragment();
            }
        }
        // Clears any scroll lock left by an earlier trackpad, because the adapter is replaced
        // below.
        binding.vPagerRemote.setScrollingEnabled(true);
        // The remote is page 0, which the back button returns to, and the channel list is page 1;
        // the titles follow the same order.
        List<Fragment> fragments = Arrays.asList(new Fragment[]{remoteFragment, channelFragment});
        List<String> titles = Arrays.asList(context.getString(R.string.label_remote), context.getString(R.string.label_channel_list));
        binding.vPagerRemote.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments, titles));
        // The tabs mirror the pager's pages and its current selection.
        binding.tvTabScreen.setupWithViewPager(binding.vPagerRemote);
    }
}
