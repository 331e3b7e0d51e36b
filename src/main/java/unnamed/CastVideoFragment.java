/*
 * Casts one video, either a local file or a stream URL, to a TV and acts as its remote control. It
 * uses one of two routes. When ConnectionState reports a connection, commands go out as JSON
 * strings through the RemoteViaIotManager client. Otherwise the Connect SDK MediaPlayer and
 * MediaControl from the base class are used, and local files are served by an embedded CastHTTPD
 * at the device's LAN address. The handlers share playback state (isPlaybackActive, needsLaunch,
 * mediaControl, launchSession) and a one-second Timer that polls position and duration into the
 * seek bar and labels. ViewModel observers and EventBus feed in media lists, the playlist and web
 * progress events; most handlers assume onCreateView has already built binding.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;


import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.connectsdk.DeviceConnectController;
import com.connectsdk.core.CastHTTPD;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;
import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.viewmodel.ActionViewModel;
import com.ralteza.screenmirroring.remotetv.videocast.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CastVideoFragment extends AdActivityBase implements MediaListDialog.MediaSelectListener, View.OnClickListener, PlaylistPickerDialog.PlaylistSelectListener {
    /**
     * Serves both as the loop start in playlistObserver and as the image level of the paused play
     * icon on ivTogether.
     */
    public static final int NONE = 0;
    public ActionViewModel actionViewModel;
    /**
     * Path of the current video. It is the HTTP path under the local server, the key for finding
     * the item in playlist, and the thumbnail source in updateDuration.
     */
    public String sendPath;
    public String sendName;
    /**
     * A null value makes the playlist button open MediaListDialog; otherwise it decides which
     * items playlistObserver keeps.
     */
    public String galleryType;
    /**
     * Shown as the duration, and used as the seek bar maximum, until the device or the playlist
     * reports a value.
     */
    public long initialDuration;
    public MainViewModel mainViewModel;
    public CastVideoBinding binding;
    /**
     * refreshState sets this to -1 to mean unknown, and durationListener replaces it. It clamps
     * fast-forward and decides whether the timer keeps asking for the duration.
     */
    public long totalDuration;
    public LaunchSession launchSession;
    /**
     * True while the UI treats the media as playing. The play button, startProgressTimer,
     * stopProgressTimer and the launch callbacks all flip it.
     */
    public boolean isPlaybackActive = false;
    /**
     * When true, the next play tap calls startCasting instead of resuming. Playback finishing,
     * close and the route-specific stop handling set it back to true.
     */
    public boolean needsLaunch = true;
    public List<VideoLink> mediaItems = new ArrayList<>();
    /**
     * Index into playlist used by the previous and next buttons; playlistObserver points it at the
     * item whose path equals sendPath.
     */
    public int currentIndex = 0;
    /**
     * Null until a Connect SDK launch succeeds; refreshState clears it when the SDK device is
     * disconnected.
     */
    public MediaControl mediaControl = null;
    /**
     * Takes the list only if it passes ComponentActivity.Api19Impl.l1, then sets the LiveData to
     * null so a later-attached observer receives null rather than this list again.
     */
    public final Observer<List<VideoLink>> mediaListObserver = (List<VideoLink> receivedMediaList) -> {
        if (ComponentActivity.Api19Impl.l1(receivedMediaList)) {
            mediaItems = receivedMediaList;
            actionViewModel.actionsLiveData.setValue(null);
        }
    };
    /**
     * Makes the chosen item's url the stream to cast and shows a thumbnail. Any failure inside is
     * swallowed, but the LiveData is still reset to null because that call sits outside the try.
     */
    public final Observer<VideoLink> selectedMediaObserver = (VideoLink selectedMedia) -> {
        if (selectedMedia != null) {
            try {
                streamUrl = selectedMedia.url;
                Glide.with(hostActivity)
                        .load(Analytics.appendPath(sendPath, "/sddefault"))
                        .into(binding.playerView);
                // Either route counts as connected here; with neither, only the URL and thumbnail
                // change.
                if (ConnectionState.getInstance().connected || DeviceConnectController.getInstance().isConnected()) {
                    startCasting();
                }
            } catch (Throwable ignored) {
            }
            actionViewModel.actionLiveData.setValue(null);
        }
    };
    /**
     * Empty means the local file at sendPath is cast through the embedded server; a non-empty
     * value is cast as it is.
     */
    public String streamUrl = "";
    public ArrayList<VideoItem> playlist = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was created without an arguments bundle.
        Bundle bundle = requireArguments();
        sendPath = bundle.getString("action_send_path");
        sendName = bundle.getString("action_send_name");
        galleryType = bundle.getString("action_type_gallery");
        initialDuration = bundle.getLong("action_duration_tv");

        // Both ViewModels are scoped to hostActivity and observed with it as lifecycle owner, so
        // these observers stay subscribed until the activity, not this fragment, is destroyed.
        actionViewModel = new ViewModelProvider(hostActivity).get(ActionViewModel.class);
        actionViewModel.actionLiveData.observe(hostActivity, selectedMediaObserver);
        actionViewModel.actionsLiveData.observe(hostActivity, mediaListObserver);

        mainViewModel = new ViewModelProvider(hostActivity).get(MainViewModel.class);
        // Created here when missing so the observe call below has a LiveData to attach to.
        if (mainViewModel.searchResultsLiveData == null) {
            mainViewModel.searchResultsLiveData = new MutableLiveData<>();
        }
        mainViewModel.searchResultsLiveData.observe(hostActivity, playlistObserver);

        // EventBus throws when the same object is registered twice; any such error is swallowed
        // here.
        try {
            EventBus.getDefault().register(this);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Rebuilds playlist, finds the current video in it, and shows that item's duration. For
     * example, with galleryType "Camera" and three videos from Camera, Downloads and Camera,
     * playlist gets the two Camera items; if sendPath matches the second, currentIndex becomes 1.
     * An empty result makes playlist.get throw, which the catch absorbs, and if no path matches,
     * currentIndex keeps its earlier value.
     */
    public final Observer<List<VideoItem>> playlistObserver = (List<VideoItem> videos) -> {
        try {
            playlist.clear();
            // When galleryType matches the recent-added label, every video is kept; otherwise only
            // those whose galleryName matches.
            boolean isRecent = AdPackageFilter.areEqual(galleryType, hostActivity.getString(R.string.label_recent_add));
            if (isRecent) {
                playlist.addAll(videos);
            } else {
                for (VideoItem video : videos) {
                    if (AdPackageFilter.areEqual(galleryType, video.galleryName)) playlist.add(video);
                }
            }
            for (int i = NONE; i < playlist.size(); i++) {
                if (sendPath.equals(playlist.get(i).path)) {
                    currentIndex = i;
                    break;
                }
            }
            VideoItem item = playlist.get(currentIndex);
            updateDuration(item.duration);
        } catch (Throwable ignored) {
        }
    };

    /**
     * Loads sendPath itself as the thumbnail and makes duration both the label text and the seek
     * bar maximum, so later positions map onto the same scale.
     */
    public final void updateDuration(int duration) {
        try {
            Glide.with(hostActivity)
                    .load(sendPath)
                    .into(binding.playerView);
            binding.tvDuration.setText(TimeUtils.formatTime(duration));
            binding.seekbarProcess.setMax(duration);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Stores the device volume as a whole percentage for VolumeDialog; for example, 0.35 becomes
     * 35. Errors leave volumeLevel unchanged.
     */
    public VolumeControl.VolumeListener volumeListener = new VolumeControl.VolumeListener() {
        @Override
        public void onError(ServiceCommandError error) {
        }

        @Override
        public void onSuccess(Object volume) {
            Float volumeValue = (Float) volume;
            try {
                volumeLevel = (int) (volumeValue * 100);
            } catch (Throwable ignored) {
            }
        }
    };

    /**
     * Works only on the Connect SDK route and does nothing while mediaControl is null;
     * SeekResponseListener ignores the result.
     */
    public final void seekTo(long value) {
        if (mediaControl != null) {
            mediaControl.seek(value, new SeekResponseListener(this));
        }
    }

    /**
     * Last known volume in percent, 0 until a volume read succeeds.
     */
    public int volumeLevel = 0;

    public final VolumeDialog.VolumeSelectListener volumeDialogListener = new VolumeDialogListener(this);

    /**
     * Does nothing while binding is null, so it can be called from callbacks that arrive before
     * the view exists.
     */
    public final void setLoading(boolean value) {
        if (binding != null) {
            try {
                binding.progressBar.setVisibility(value ? View.VISIBLE : View.GONE);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Dragging pauses the device and stops polling, so the timer does not move the thumb under the
     * finger; releasing seeks to the new point and resumes play.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            binding.seekbarProcess.setProgress(seekBar.getProgress());
            if (mediaControl != null) {
                mediaControl.pause(null);
            }
            stopProgressTimer();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            binding.seekbarProcess.setProgress(seekBar.getProgress());
            seek(seekBar.getProgress());
            if (mediaControl != null) {
                mediaControl.play(null);
            }
        }
    };

    /**
     * With a MediaControl that reports the Seek capability, a pending launch is started first and
     * then SeekRunnable is posted to the main thread; otherwise SeekAction is posted with the same
     * progress.
     */
    private void seek(long progress) {
        if (mediaControl != null && hasCapability("MediaControl.Seek")) {
            if (needsLaunch) {
                startCasting();
            }
            postToMainThread(new SeekRunnable(CastVideoFragment.this, progress));
        } else {
            postToMainThread(new SeekAction(progress));
        }
    }

    /**
     * Last position reported by polling; the rewind and fast-forward buttons compute their targets
     * from it.
     */
    public long currentPosition = 0;
    /**
     * Receives state changes after launchListener subscribes; polling runs only while the device
     * reports playback.
     */
    public MediaControl.PlayStateListener playStateListener = new MediaControl.PlayStateListener() {
        @Override
        public void onError(ServiceCommandError error) {
        }

        @Override
        public void onSuccess(Object object) {
            MediaControl.PlayStateStatus status = (MediaControl.PlayStateStatus) object;
            // 2: playback running, 5: playback ended
            switch (status.ordinal()) {
                case 2:
                    startProgressTimer();
                    // Fetches the duration again on each switch to playing, since the subscription
                    // path does not poll for it.
                    if (mediaControl != null && hasCapability("MediaControl.Duration")) {
                        mediaControl.getDuration(durationListener);
                    }
                    break;
                // Resets the UI to the start and sets needsLaunch, so the next play tap casts the
                // video again.
                case 5:
                    binding.seekbarProcess.setProgress(0);
                    binding.tvProcess.setText(TimeUtils.formatTime(0L));
                    binding.ivTogether.setImageLevel(0);
                    needsLaunch = true;
                    stopProgressTimer();
                    break;
                // Any other state (paused, buffering and so on) stops polling, which also resets
                // the play icon.
                default:
                    stopProgressTimer();
                    break;
            }
        }
    };

    /**
     * Called on each timer tick. It keeps currentPosition in sync and moves the label and seek
     * bar; intValue truncates positions beyond the int range.
     */
    public final MediaControl.PositionListener positionListener = new MediaControl.PositionListener() {
        @Override
        public void onError(ServiceCommandError error) {
        }

        @Override
        public void onSuccess(Object object) {
            Long position = (Long) object;
            try {
                currentPosition = position;
                String formattedPosition = TimeUtils.formatTime(position.intValue());
                binding.tvProcess.setText(formattedPosition);
                binding.seekbarProcess.setProgress(position.intValue());
            } catch (Throwable ignored) {
            }
        }
    };

    /**
     * Makes the reported duration the seek bar maximum and label text; once it is above 0, the
     * timer stops asking for it.
     */
    public final MediaControl.DurationListener durationListener = new MediaControl.DurationListener() {
        @Override
        public void onError(ServiceCommandError error) {
        }

        @Override
        public void onSuccess(Object object) {
            Long duration = (Long) object;
            try {
                totalDuration = duration;
                binding.seekbarProcess.setMax(duration.intValue());
                String formattedDuration = TimeUtils.formatTime(duration.intValue());
                binding.tvDuration.setText(formattedDuration);
            } catch (Throwable ignored) {
            }
        }
    };

    /**
     * Result of playMedia in startCasting on the Connect SDK route.
     */
    private final MediaPlayer.LaunchListener launchListener = new MediaPlayer.LaunchListener() {
        @Override
        public void onError(ServiceCommandError error) {
            // On failure, loading is hidden, and an existing session is dropped and polling
            // stopped, before R.string.error_not_play_video is passed to
            // ComponentActivity.Api19Impl.l2. needsLaunch is left unchanged.
            setLoading(false);
            if (launchSession != null) {
                launchSession = null;
                stopProgressTimer();
                isPlaybackActive = false;
            }
            ComponentActivity.Api19Impl.l2(hostActivity, R.string.error_not_play_video);
        }

        @Override
        public void onSuccess(Object object) {
            // A null launch object keeps the previous session and control, so the code below may
            // still act on an older mediaControl.
            MediaPlayer.MediaLaunchObject mediaLaunchObject = (MediaPlayer.MediaLaunchObject) object;
            setLoading(false);
            needsLaunch = false;
            if (mediaLaunchObject != null) {
                launchSession = mediaLaunchObject.launchSession;
                mediaControl = mediaLaunchObject.mediaControl;
            }
            // This also clears isPlaybackActive, so the subscription branch below is taken
            // whenever there is a MediaControl and the capability is present.
            stopProgressTimer();
            if (mediaControl != null && hasCapability("MediaControl.PlayState.Subscribe") && !isPlaybackActive) {
                mediaControl.subscribePlayState(playStateListener);
                isPlaybackActive = true;
            } else {
                if (mediaControl != null) {
                    mediaControl.getDuration(durationListener);
                }
                startProgressTimer();
            }
        }
    };

    /**
     * At most one timer exists: startProgressTimer cancels any previous one before creating the
     * next, and stopProgressTimer cancels and clears it.
     */
    public Timer progressUpdateTimer;
    /**
     * Started lazily by startCasting for local files and stopped in onDestroy.
     */
    public CastHTTPD castServer;
    public int serverPort;

    /**
     * Replaces any running timer, shows the playing icon and schedules a task that runs
     * immediately and then every 1000 ms on the Timer's own thread.
     */
    public final void startProgressTimer() {
        isPlaybackActive = false;
        if (progressUpdateTimer != null) {
            try {
                progressUpdateTimer.cancel();
            } catch (Throwable ignored) {
            }
            progressUpdateTimer = null;
        }
        isPlaybackActive = true;
        binding.ivTogether.setImageLevel(1);
        progressUpdateTimer = new Timer();
        progressUpdateTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // A local copy, since refreshState may clear the field on the main thread meanwhile.
                MediaControl control = mediaControl;
                if (control == null) return;
                if (hasCapability("MediaControl.Position")) {
                    control.getPosition(positionListener);
                }
                // The duration is polled only while unknown and only when play-state subscription
                // is unavailable, because with subscription the playing callback fetches it.
                if (totalDuration <= 0 && hasCapability("MediaControl.Duration") && !hasCapability("MediaControl.PlayState.Subscribe")) {
                    control.getDuration(durationListener);
                }
            }
        }, 0, 1000);
    }

    /**
     * Builds the URL to cast and sends it over whichever route is connected. On the IoT route no
     * callback confirms playback; on the SDK route launchListener hides loading and sets up
     * polling.
     */
    public final void startCasting() {
        setLoading(true);
        String url = streamUrl;
        if (AdPackageFilter.isEmpty(streamUrl)) {
            // Local files are served by the built-in HTTP server
            if (castServer == null || !castServer.isRunning()) {
                try {
                    serverPort = CastHTTPD.nextFreePort();
                    castServer = new CastHTTPD(serverPort);
                    castServer.start();
                } catch (Throwable ignored) {
                }
            }
            url = "http://" + WebUtils.getLocalIp(hostActivity) + ":" + serverPort + sendPath;
            if (castServer != null) {
                castServer.shared.add(sendPath);
            }
        }
        if (ConnectionState.getInstance().connected) {
            // JSONObject.quote turns the URL into a quoted, escaped JSON string literal, so
            // special characters in file paths do not break the payload.
            String payload = "{\"command\":9,\"type\":1,\"url\":" + JSONObject.quote(url) + "}";
            RemoteViaIotManager.Holder.INSTANCE.client.send(payload);
            setLoading(false);
            isPlaybackActive = true;
        } else {
            // The description is a web link built from sendPath when the URL contains ".com", and
            // the URL itself otherwise.
            MediaInfo mediaInfo = new MediaInfo.Builder(url, "video/*")
                    .setTitle(sendName)
                    .setDescription(url.contains(".com") ? "https://www.youtube.com/watch?v=" + sendPath : url).build();
            playMedia(mediaInfo, launchListener);
        }
    }

    /**
     * Can be called repeatedly: it resets the icon to level 0, clears isPlaybackActive and cancels
     * any timer. It needs binding, so it must not run before onCreateView.
     */
    public final void stopProgressTimer() {
        binding.ivTogether.setImageLevel(NONE);
        isPlaybackActive = false;
        if (progressUpdateTimer != null) {
            try {
                progressUpdateTimer.cancel();
            } catch (Throwable ignored) {
            }
            progressUpdateTimer = null;
        }
    }

    /**
     * Hand-written view binding. Each required view is looked up in turn, and the first missing
     * one stops the chain with its id left in id, so the exception names that resource. The root
     * is cast to LinearLayout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View binding2 = inflater.inflate(R.layout.fragment_cast_video, container, false);
        int id = R.id.closeButton;
        FrameLayout frameLayout = binding2.findViewById(id);
        if (frameLayout != null) {
            id = R.id.fastForwardButton;
            ImageView imageView = binding2.findViewById(id);
            if (imageView != null) {
                id = R.id.frameRemote;
                FrameLayout frameLayout2 = binding2.findViewById(id);
                if (frameLayout2 != null) {
                    id = R.id.ivBack;
                    ImageView imageView2 = binding2.findViewById(id);
                    if (imageView2 != null) {
                        id = R.id.ivConnect;
                        ImageView imageView3 = binding2.findViewById(id);
                        if (imageView3 != null) {
                            id = R.id.ivTogether;
                            ImageView imageView4 = binding2.findViewById(id);
                            if (imageView4 != null) {
                                id = R.id.ivVolume;
                                ImageView imageView5 = binding2.findViewById(id);
                                if (imageView5 != null) {
                                    id = R.id.llFunc;
                                    LinearLayout linearLayout = binding2.findViewById(id);
                                    if (linearLayout != null) {
                                        id = R.id.nextButton;
                                        ImageView imageView6 = binding2.findViewById(id);
                                        if (imageView6 != null) {
                                            id = R.id.playerView;
                                            ImageView imageView7 = binding2.findViewById(id);
                                            if (imageView7 != null) {
                                                id = R.id.playlistButton;
                                                ImageView imageView8 = binding2.findViewById(id);
                                                if (imageView8 != null) {
                                                    id = R.id.previousButton;
                                                    ImageView imageView9 = binding2.findViewById(id);
                                                    if (imageView9 != null) {
                                                        id = R.id.progress_bar;
                                                        ProgressBar progressBar = binding2.findViewById(id);
                                                        if (progressBar != null) {
                                                            id = R.id.rewindButton;
                                                            ImageView imageView10 = binding2.findViewById(id);
                                                            if (imageView10 != null) {
                                                                id = R.id.seekbarProcess;
                                                                SeekBar seekBar = binding2.findViewById(id);
                                                                if (seekBar != null) {
                                                                    id = R.id.stopButton;
                                                                    ImageView imageView11 = binding2.findViewById(id);
                                                                    if (imageView11 != null) {
                                                                        id = R.id.tvDuration;
                                                                        TextView textView = binding2.findViewById(id);
                                                                        if (textView != null) {
                                                                            id = R.id.tvProcess;
                                                                            TextView textView2 = binding2.findViewById(id);
                                                                            if (textView2 != null) {
                                                                                id = R.id.vToolbar;
                                                                                LinearLayout linearLayout2 = binding2.findViewById(id);
                                                                                if (linearLayout2 != null) {
                                                                                    // binding is set only when every view was found; on
                                                                                    // any missing view the method throws instead of
                                                                                    // returning.
                                                                                    binding = new CastVideoBinding(
                                                                                            (LinearLayout) binding2, frameLayout, imageView, frameLayout2, imageView2, imageView3, imageView4,
                                                                                            imageView5, linearLayout, imageView6, imageView7, imageView8, imageView9, progressBar, imageView10,
                                                                                            seekBar, imageView11, textView, textView2, linearLayout2);
                                                                                    return binding2;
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
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(binding2.getResources().getResourceName(id)));
    }

    /**
     * refreshState runs only here, once binding exists, because it may call stopProgressTimer.
     * VideoLoadTask is handed to MainViewModel's executor, and every button shares onClick.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshState();
        MainViewModel.executor.execute(new VideoLoadTask(mainViewModel));
        binding.tvDuration.setText(TimeUtils.formatTime(initialDuration));
        binding.ivTogether.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.ivConnect.setOnClickListener(this);
        binding.playlistButton.setOnClickListener(this);
        binding.fastForwardButton.setOnClickListener(this);
        binding.rewindButton.setOnClickListener(this);
        binding.stopButton.setOnClickListener(this);
        binding.previousButton.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.ivVolume.setOnClickListener(this);
        binding.frameRemote.setOnClickListener(this);
        // The long duration from the arguments is narrowed to int for the seek bar.
        binding.seekbarProcess.setMax((int) initialDuration);
        binding.seekbarProcess.setOnSeekBarChangeListener(seekBarListener);
    }

    @Override
    public void onDestroy() {
        try {
            // Pairs with the register call in onCreate. Failures of either are ignored.
            EventBus.getDefault().unregister(this);
        } catch (Throwable ignored) {
        }
        // Polling and the file server end with the screen.
        stopProgressTimer();
        // Stopping and nulling the server means a later startCasting would start a fresh one on a
        // new port.
        if (castServer != null) {
            castServer.stop();
            castServer = null;
        }
        super.onDestroy();
    }

    /**
     * While both routes are disconnected, every button, back included, opens the connect flow
     * instead of its own action.
     */
    @Override
    public void onClick(View v) {
        boolean isConnected = ConnectionState.getInstance().connected;
        int id = v.getId();
        if (id == R.id.ivConnect || (!isConnected && !DeviceConnectController.getInstance().isConnected())) {
            logEvent("cast_video_remote_control_click");
            performAction(new ConnectTvAction(CastVideoFragment.this));
        } else if (id == R.id.frameRemote) {
            logEvent("cast_video_remote_control_click");
            performAction(new RemoteAction(CastVideoFragment.this));
        } else if (id == R.id.ivTogether) {
            // On the IoT route, a first tap casts through startCasting, which marks playback
            // active, later taps send resume command 1, and pause sends command 2. On the SDK
            // route, a first tap launches and calls play on any earlier mediaControl; needsLaunch
            // is cleared at once rather than waiting for launchListener.
            logEvent("cast_video_play_pause_click");
            if (isConnected) {
                if (!isPlaybackActive) {
                    binding.ivTogether.setImageLevel(1);
                    if (needsLaunch) {
                        startCasting();
                        needsLaunch = false;
                    } else {
                        isPlaybackActive = true;
                        RemoteViaIotManager.Holder.INSTANCE.client.send("{\"command\":1,\"type\":1}");
                    }
                } else {
                    RemoteViaIotManager.Holder.INSTANCE.client.send("{\"command\":2,\"type\":1}");
                    isPlaybackActive = false;
                    binding.ivTogether.setImageLevel(NONE);
                }
            } else {
                if (!isPlaybackActive) {
                    binding.ivTogether.setImageLevel(1);
                    if (needsLaunch) {
                        startCasting();
                        if (mediaControl != null) {
                            mediaControl.play(null);
                        }
                        needsLaunch = false;
                    } else {
                        isPlaybackActive = true;
                        if (mediaControl != null) {
                            mediaControl.play(null);
                        }
                    }
                } else {
                    if (mediaControl != null) {
                        mediaControl.pause(null);
                    }
                    isPlaybackActive = false;
                    binding.ivTogether.setImageLevel(NONE);
                }
            }
        } else if (id == R.id.ivVolume) {
            // The dialog opens with the last read volume; changes come back through
            // volumeDialogListener.
            logEvent("cast_video_volume_click");
            VolumeDialog dialog = new VolumeDialog();
            dialog.listener = volumeDialogListener;
            dialog.volume = volumeLevel;
            dialog.show(getParentFragmentManager(), VolumeDialog.class.getName());
        } else if (id == R.id.stopButton) {
            logEvent("cast_video_stop_click");
            if (isConnected) {
                RemoteViaIotManager.Holder.INSTANCE.client.send("{\"command\":3,\"type\":1}");
                // As StopResponseListener does on the other route: the next play tap launches again.
                stopProgressTimer();
                needsLaunch = true;
            } else {
                // On this route StopResponseListener handles the result, and the view is not reset
                // here.
                if (mediaControl != null) {
                    mediaControl.stop(new StopResponseListener(this));
                }
            }
        } else if (id == R.id.playlistButton) {
            logEvent("cast_video_play_list_click");
            // A gallery source gets the filtered playlist with the current index; otherwise
            // MediaListDialog gets the list from actionsLiveData.
            if (galleryType != null) {
                PlaylistPickerDialog dialog2 = new PlaylistPickerDialog();
                dialog2.videos = playlist;
                dialog2.selectedIndex = currentIndex;
                dialog2.selectedPath = sendPath;
                dialog2.listener = CastVideoFragment.this;
                dialog2.show(getParentFragmentManager(), PlaylistPickerDialog.class.getName());
            } else {
                MediaListDialog dialog = new MediaListDialog();
                dialog.dialogVisible = false;
                dialog.listener = CastVideoFragment.this;
                dialog.mediaItems = mediaItems;
                dialog.mediaName = sendName;
                dialog.mediaPath = sendPath;
                dialog.position = 0L;
                dialog.show(getParentFragmentManager(), MediaListDialog.class.getName());
            }
        } else if (id == R.id.previousButton) {
            logEvent("cast_video_previous_click");
            // Stays on the first item; for example, at index 0 nothing happens, and from 2 the
            // item at 1 is cast.
            if (currentIndex > 0) {
                currentIndex--;
                if (currentIndex < playlist.size()) {
                    VideoItem item = playlist.get(currentIndex);
                    playVideo(item);
                }
            }
        } else if (id == R.id.nextButton) {
            logEvent("cast_video_next_click");
            // Stays on the last item; for example, with three items at index 2 nothing happens.
            if (currentIndex < playlist.size() - 1) {
                currentIndex++;
                VideoItem item = playlist.get(currentIndex);
                playVideo(item);
            }
        } else if (id == R.id.rewindButton) {
            // The IoT route sends command 6 with a space of 10000, the 10 s of the event name. The
            // SDK route calls rewind and then seeks back 10000, not below 0: 7000 goes to 0, and
            // 25000 goes to 15000.
            logEvent("cast_video_rewind10s_click");
            if (isConnected) {
                RemoteViaIotManager.Holder.INSTANCE.client.send("{\"command\":6,\"type\":1,\"space\":10000}");
            } else {
                if (mediaControl != null) {
                    mediaControl.rewind(null);
                    if (currentPosition < 10000) {
                        seekTo(0);
                    } else {
                        seekTo(currentPosition - 10000);
                    }
                }
            }
        } else if (id == R.id.fastForwardButton) {
            logEvent("cast_video_fast10s_click");
            // Clamped at totalDuration, e.g. 55000 with a total of 60000 seeks to 60000 rather
            // than 65000. An unknown duration (-1) does not clamp.
            if (isConnected) {
                // The IoT route sends command 5 with the same 10000 space and leaves clamping to
                // the receiver.
                RemoteViaIotManager.Holder.INSTANCE.client.send("{\"command\":5,\"type\":1,\"space\":10000}");
            } else {
                if (mediaControl != null) {
                    mediaControl.fastForward(null);
                    if (totalDuration <= 0 || currentPosition < totalDuration - 10000) {
                        seekTo(currentPosition + 10000);
                    } else {
                        seekTo(totalDuration);
                    }
                }
            }
        } else if (id == R.id.closeButton) {
            // Ends the cast on either route, then resets local state so the next play tap launches
            // from scratch.
            logEvent("cast_video_close_click");
            if (isConnected) {
                RemoteViaIotManager.Holder.INSTANCE.client.send("{\"command\":3,\"type\":1}");
            } else {
                if (launchSession != null) {
                    launchSession.close(null);
                    launchSession = null;
                }
            }
            stopProgressTimer();
            isPlaybackActive = false;
            needsLaunch = true;
        } else if (id == R.id.ivBack) {
            goBack();
        }
    }

    /**
     * Switches the current path and name, casts, then shows the item's duration. The cast URL
     * picks up the new path only when streamUrl is empty; a non-empty streamUrl is sent unchanged.
     */
    public final void playVideo(VideoItem videoItem) {
        if (videoItem != null) {
            sendPath = videoItem.path;
            sendName = videoItem.name;
            startCasting();
            updateDuration(videoItem.duration);
        }
    }

    /**
     * The subscription is sticky, so the last event posted before registration is delivered at
     * register time; delivery is on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(WebMessageEvent messageEvent) {
        // Only type 1 events on the IoT route are used. The "position" value goes first in the
        // array and "duration" second, and a parse failure leaves both at 0.
        if (null != messageEvent && messageEvent.type == 1) {
            if (ConnectionState.getInstance().connected) {
                int progress = 0;
                int duration = 0;
                try {
                    JSONObject jsonObject = new JSONObject(messageEvent.data);
                    duration = jsonObject.optInt("position");
                    progress = jsonObject.optInt("duration");
                } catch (Throwable ignored) {
                }
                postToMainThread(new ProgressUpdater(CastVideoFragment.this, new int[]{duration, progress}));
            }
        }
    }

    /**
     * Runs after the base refresh. If the SDK device is disconnected, polling stops and
     * mediaControl is dropped. totalDuration becomes unknown, so the timer fetches it again, and
     * the volume is read once or subscribed to depending on capability.
     */
    @Override
    public void refreshState() {
        super.refreshState();
        if (!DeviceConnectController.getInstance().isConnected()) {
            stopProgressTimer();
            mediaControl = null;
        }
        totalDuration = -1;
        VolumeControl.VolumeListener listener = volumeListener;
        if (volumeControl != null) {
            if (hasCapability("VolumeControl.Get")) {
                volumeControl.getVolume(listener);
            } else if (hasCapability("VolumeControl.Subscribe")) {
                volumeControl.subscribeVolume(listener);
            }
        } else if (listener != null)
            listener.onError(new ServiceCommandError("VolumeControl is null"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 500 is the request code ConnectTvAction uses.
        if (resultCode == Activity.RESULT_OK && requestCode == 500) {
            refreshState();
        }
    }

}
