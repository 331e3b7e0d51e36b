/*
 * Runs the screen-streaming service. On creation it builds the HTML page from the index.html asset
 * into the shared app state and starts a worker thread for StreamHandler. It also registers
 * receivers for its notification actions and for Wi-Fi changes, subscribes to the MessageBus, and
 * opens the HTTP server socket on port 8989. Notification buttons and bus messages drive
 * streaming: a start request may become a sticky try-start message, and
 * MESSAGE_ACTION_STREAMING_START creates a virtual display that mirrors the screen into an
 * ImageReader. Stop requests from the notification, the projection callback, Wi-Fi loss and the
 * bus are all posted to the main handler as StopStreamingTask. State is shared through
 * MainApplication.state, ServiceState and the static instance.
 */
package com.ralteza.screenmirroring.remotetv.videocast.castservice.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.activity.HowToUseActivity;
import com.ralteza.screenmirroring.remotetv.videocast.activity.MainApplication;
import com.ralteza.screenmirroring.remotetv.videocast.activity.MenuActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppState;
import unnamed.HttpServer;
import unnamed.ImageGenerator;
import unnamed.Logger3;
import unnamed.MessageBus;
import unnamed.ServiceMessage;
import unnamed.ServiceState;
import unnamed.ServiceStatus;
import unnamed.StatusStartTask;
import unnamed.StopStreamingTask;
import unnamed.StreamController;
import unnamed.StreamHandler;

public final class ForegroundService extends Service {
    // thể hiện singleton
    public static ForegroundService instance;

    // nhà cung cấp/quản lý gói phương tiện của quá trình chiếu
    public MediaProjectionManager projectionManager;

    /**
     * Created in onCreate, registered on mediaProjection when streaming starts and unregistered in
     * onDestroy; it turns a projection stop into a stopStreaming call.
     */
    public MediaProjection.Callback projectionCallback;

    // gói phương tiện của quá trình chiếu
    public MediaProjection mediaProjection;

    // máy chủ HTTP
    public HttpServer httpServer;

    // bộ tạo hình ảnh
    public ImageGenerator imageGenerator;

    // bộ điều khiển cho trạng thái dịch vụ
    public ServiceStatus serviceStatus;

    // luồng nền cho streamHandler
    public HandlerThread workerThread;

    // handler gửi thông điệp tới luồng nền
    public StreamHandler streamHandler;

    // cờ báo hiệu dịch vụ chạy chân trước đã được khởi tạo
    public boolean foregroundStarted;

    // cập nhật sự kiện từ WiFi và những người nhận thông báo
    public BroadcastReceiver wifiReceiver, actionReceiver;

    /**
     * Bound to the looper of the thread that creates the service, which for an Android service is
     * the main thread, so every posted StopStreamingTask runs there.
     */
    public Handler mainHandler = new Handler(Looper.myLooper());

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding. Control arrives only through the broadcast actions and
        // bus messages handled below.
        return null;
    }

    @Override
    public void onCreate() {
        // Set first so that the streaming-start path in onMessageEvent can reach this service
        // through the static field; onDestroy clears it again.
        instance = this;
        AppState state = MainApplication.state;
        // The rest of onCreate writes into the shared state, so a missing state fails here with a
        // NullPointerException.
        Objects.requireNonNull(state);

        // đọc trang index.html từ assets và thay các chỗ giữ chỗ
        StringBuilder pageBuilder = new StringBuilder();
        // Any read failure is swallowed, and whatever was read so far, possibly nothing, becomes
        // the page.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("index.html"),
                StandardCharsets.UTF_8))) {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // readLine strips line terminators, so the page is joined into one long line.
                pageBuilder.append(line.toCharArray());
            }
        } catch (Throwable ex) { }
        String page = pageBuilder.toString();
        pageBuilder.setLength(0);
        // Only the first match of each placeholder is replaced. String.format("#%06X", 0) gives
        // "#000000". replaceFirst treats its replacement specially, so a $ or a backslash in the
        // localized message would not be copied as written.
        state.indexHtml = page.replaceFirst("BACK_COLOR", String.format("#%06X", 0))
                .replaceFirst("MSG_NO_MJPEG_SUPPORT", getString(R.string.html_no_mjpeg_support));

        // chuẩn bị các thành phần hoạt động quan trọng
        projectionManager = (MediaProjectionManager)getSystemService(MEDIA_PROJECTION_SERVICE);

        // sự kiện gọi lại chiếu: dừng luồng, nếu người dùng thu hồi
        projectionCallback = new MediaProjection.Callback() {
            @Override
            public void onStop() {
                // A projection stopped from outside goes down the same posted stop path as the
                // notification's stop button.
                stopStreaming(ForegroundService.this);
            }
        };

        httpServer = new HttpServer();
        imageGenerator = new ImageGenerator();

        // xóa danh sách trong trạng thái ứng dụng
        MainApplication.state.pendingItems.clear();

        // tạo một trình điều khiển trạng thái dịch vụ
        serviceStatus = new ServiceStatus(getApplicationContext());
        // The Handler uses the main looper, so StatusStartTask runs 500 ms later, always after
        // onCreate has returned.
        new Handler().postDelayed(new StatusStartTask(serviceStatus), 500);
        // tạo một luồng nền
        workerThread = new HandlerThread(ForegroundService.class.getSimpleName(), -1);
        // The thread must be started before getLooper is called below; an unstarted HandlerThread
        // returns a null looper.
        workerThread.start();

        // trình lắng nghe tác vụ nền để gửi các tin nhắn cụ thể
        streamHandler = new StreamHandler(workerThread.getLooper(), getApplicationContext());

        // These are the actions sent by the notification buttons, whose PendingIntents set this
        // package. The receiver is registered as not exported.
        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction("com.ralteza.screenmirroring.remotetv.videocast.action.ACTION_NOTIFY_START_STREAM");
        actionFilter.addAction("com.ralteza.screenmirroring.remotetv.videocast.action.ACTION_NOTIFY_STOP_STREAM");
        actionFilter.addAction("com.ralteza.screenmirroring.remotetv.videocast.action.ACTION_NOTIFY_CLOSE_APP");
        actionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch(intent.getAction()) {
                    case "com.ralteza.screenmirroring.remotetv.videocast.action.ACTION_NOTIFY_START_STREAM":
                        // The request is recorded before the checks below, so it stays set even
                        // when no try-start message is posted.
                        ServiceState.get().streamingRequested = true;
                        // hiển thị hướng dẫn bắt đầu streaming
                        if (!MainApplication.state.howToUseShown) {
                            // The guide opens only while howToUseShown is false.
                            // FLAG_ACTIVITY_NEW_TASK is required because a service has no activity
                            // task to start in.
                            startActivity(new Intent(getApplicationContext(), HowToUseActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }

                        MessageBus bus = MessageBus.get();
                        ServiceMessage message;
                        // The bus reads its sticky events under its own lock.
                        message = bus.getStickyEvent(ServiceMessage.class);
                        // The sticky slot holds the latest sticky ServiceMessage of any kind.
                        // Try-start is posted when nothing has been posted yet or the slot holds
                        // HTTP OK. If it holds PORT_IN_USE, or an earlier TRY_START, nothing new
                        // is posted.
                        if (message == null || "MESSAGE_STATUS_HTTP_OK".equals(message.message)) {
                            // thử bắt đầu phát nếu máy chủ HTTP OK
                            MessageBus.get().postSticky(new ServiceMessage("MESSAGE_ACTION_STREAMING_TRY_START"));
                        }
                        break;
                    case "com.ralteza.screenmirroring.remotetv.videocast.action.ACTION_NOTIFY_STOP_STREAM":
                        stopStreaming(ForegroundService.this);
                        // The stop runs later on the main handler, but the request flag is cleared
                        // right away.
                        ServiceState.get().streamingRequested = false;
                        break;
                    case "com.ralteza.screenmirroring.remotetv.videocast.action.ACTION_NOTIFY_CLOSE_APP":
                        // stopSelf leads to onDestroy, where the server, receivers, generator and
                        // projection are torn down.
                        stopSelf();
                        break;
                }
            }
        };
        // ContextCompat applies the not-exported flag on versions that need one and leaves it out
        // on older versions.
        ContextCompat.registerReceiver(this, actionReceiver, actionFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        IntentFilter wifiFilter = new IntentFilter();
        wifiFilter.addAction(Intent.ACTION_SCREEN_OFF);
        wifiFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        wifiReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String action = intent.getAction();
                if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                }

                // Wi-Fi counts as available when the connection's IP is nonzero. Work happens only
                // when that result flips, so repeated broadcasts with the same state do nothing.
                if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                    // bắt sự kiện wifi UP và DOWN
                    boolean isAvailable = MainApplication.state.wifiManager.getConnectionInfo().getIpAddress() != 0;
                    // ngăn chặn các sự kiện được kích hoạt khi trạng thái giống nhau
                    if (ServiceState.get().wifiAvailable != isAvailable) {
                        // cập nhật trạng thái
                        ServiceState.get().ipAddress = MainApplication.state.getIpAddressText();
                        ServiceState.get().wifiAvailable = isAvailable;

                        // Regaining Wi-Fi asks for an HTTP restart, because the server socket was
                        // bound to the address found at start.
                        if (ServiceState.get().wifiAvailable) {
                            // khởi động lại HttpServer
                            MessageBus.get().post(new ServiceMessage("MESSAGE_ACTION_HTTP_RESTART"));
                        }

                        // cố gắng dừng quá trình phát trực tuyến nếu có mất wifi
                        if (!ServiceState.get().wifiAvailable && MainApplication.state.streamingActive) {
                            // Streaming is stopped only when Wi-Fi is lost while streamingActive
                            // is set.
                            stopStreaming(ForegroundService.this);
                        }
                    }
                }
            }
        };
        registerReceiver(wifiReceiver, wifiFilter);
        // đăng ký đối tượng với bus tin nhắn
        MessageBus.get().register(this);

        // khởi động máy chủ HTTP nếu chưa chạy
        HttpServer server = this.httpServer;
        // The server starts only if its thread is not alive. onDestroy puts an unstarted
        // ServerThread in place, because a Java Thread can be started only once.
        if (!server.serverThread.isAlive()) {
            server.streamPath = "/screen_stream.mjpeg";
            server.pinPath = "/?pin=";
            // The socket is bound to port 8989 on the local address with a backlog of 4, and the
            // 50 ms timeout makes each accept call return within 50 ms instead of blocking.
            try {
                InetAddress address = MainApplication.state.getInetAddress();
                // With no local address no socket is opened, and the error is posted non-sticky,
                // so the sticky slot keeps its earlier status.
                if (address == null) {
                    MessageBus.get().post(new ServiceMessage("MESSAGE_STATUS_HTTP_ERROR_NO_IP"));
                    return;
                }
                (server.serverSocket = new ServerSocket(8989, 4, address)).setSoTimeout(50);
                (server.streamController = new StreamController()).start();
                server.serverThread.start();
            } catch (BindException ex) {
                // Port-in-use is posted sticky, so a later start request sees it and posts no
                // try-start. Other failures are posted non-sticky.
                MessageBus.get().postSticky(new ServiceMessage("MESSAGE_STATUS_HTTP_ERROR_PORT_IN_USE"));
                return;
            } catch (IOException ex) {
                MessageBus.get().post(new ServiceMessage("MESSAGE_STATUS_HTTP_ERROR_UNKNOWN"));
                return;
            }
            // HTTP OK is sticky so that the start receiver can read it later.
            MessageBus.get().postSticky(new ServiceMessage("MESSAGE_STATUS_HTTP_OK"));
        }
    }

    @Override
    public void onDestroy() {
        // Cleared first, so the streaming-start path no longer finds this service.
        instance = null;

        MessageBus.get().unregister(this);

        // dừng máy chủ HTTP nếu đang chạy
        HttpServer server = this.httpServer;
        // Under the server lock, the thread is interrupted, the controller stopped, the socket
        // closed with errors ignored, and a fresh unstarted ServerThread installed, so a later
        // onCreate can start the server again.
        if (server != null && server.serverThread.isAlive()) {
            server.serverThread.interrupt();
            synchronized (server.lock) {
                server.streamController.stop(null);
                server.streamController = null;
                try {
                    server.serverSocket.close();
                } catch (IOException ex) { }
                server.serverSocket = null;
                server.serverThread = server.new ServerThread();
            }
        }

        try {
            // Errors while unregistering the receivers are ignored.
            unregisterReceiver(wifiReceiver);
            unregisterReceiver(actionReceiver);
        } catch (Throwable ex) { }

        // A stream still running ends with the service: its display, reader and thread are released.
        if (imageGenerator != null) {
            imageGenerator.stop();
        }
        // Marked inactive unconditionally after the generator is stopped.
        MainApplication.state.streamingActive = false;

        if (mediaProjection != null) {
            try {
                // The callback is unregistered before stop, so the projection's onStop does not
                // post a StopStreamingTask for a service being destroyed.
                mediaProjection.unregisterCallback(projectionCallback);
                mediaProjection.stop();
            } catch (Throwable ex) {
            }
        }

        if (workerThread != null) {
            // quit drops any messages still pending on the worker looper.
            workerThread.quit();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // thiết lập trạng thái trong lần khởi động đầu tiên
        if ("SERVICE_MESSAGE_PREPARE_STREAMING".equals(intent.getStringExtra("com.ralteza.screenmirroring.remotetv.videocast.extras.EXTRA_SERVICE_MESSAGE"))) {
            // The flag keeps a repeated prepare command from calling startForeground with the
            // ready notification again.
            if (!foregroundStarted) {
                // khởi xướng các kênh thông báo cho API 26+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationManager mgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    // On API 26 and later a notification needs a channel; it is created only when
                    // it does not exist yet, with low importance.
                    if (mgr.getNotificationChannel("screen_stream_to_web_browser") == null) {
                        mgr.createNotificationChannel(new NotificationChannel(
                                "screen_stream_to_web_browser",
                                "Screen Stream To Web Browser", NotificationManager.IMPORTANCE_LOW));
                    }
                }
                startForeground(NOTIFICATION_READY, buildReadyNotification());
            }
            foregroundStarted = true;
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service.
        return START_NOT_STICKY;
    }
    /**
     * The ready and streaming notifications use different ids, 10 and 11. startForeground with the
     * second id shows the streaming notification.
     */
    public static final int NOTIFICATION_READY = 10;
    private static final int NOTIFICATION_STREAM = 11;
    /**
     * Gọi lại sự kiện từ xe buýt tin nhắn.
     * @param message thông điệp nhận được.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMessageEvent(ServiceMessage message) {
        // MAIN_ORDERED delivers events on the main thread in the order they were posted.
        switch (message.message) {
            case "MESSAGE_ACTION_STREAMING_START":
                // A start is ignored while streamingActive is set.
                if (!MainApplication.state.streamingActive) {
                    // Message 0 is handled by StreamHandler on the worker thread.
                    if (streamHandler != null) {
                        // gửi thông điệp 0 tới luồng nền
                        streamHandler.obtainMessage(0)
                                .sendToTarget();
                    }
                    //  thiết lập thông báo luồng
                    final Notification notification = buildStreamNotification();
                    // Shows the streaming notification, which tells the user which address to
                    // open.
                    startForeground(NOTIFICATION_STREAM, notification);
                    if (mediaProjection != null) {
                        // A null handler means the callback runs on the calling thread's looper,
                        // here the main thread.
                        mediaProjection.registerCallback(projectionCallback, null);
                    }
                    ImageGenerator generator = imageGenerator;
                    if (generator != null) {
                        // bắt đầu ghi màn hình vào ImageReader qua màn hình ảo
                        synchronized (generator.lock) {
                            Log.e(ImageGenerator.TAG, "ImageGenerator start: " + Thread.currentThread().getName());
                            // A second start while running throws IllegalStateException out of the
                            // bus handler.
                            if (generator.running.get()) {
                                throw new IllegalStateException("ImageGenerator is already running");
                            }
                            ForegroundService service = instance;
                            MediaProjection projection = service != null ? service.mediaProjection : null;
                            // The projection is read through the static instance; when the service
                            // or its projection is absent, the start throws.
                            if (projection == null) {
                                throw new IllegalStateException("MediaProjection is null");
                            }
                            Matrix matrix = new Matrix();
                            (generator.thread = new HandlerThread(ImageGenerator.class.getSimpleName(), -1)).start();
                            Point screenSize = MainApplication.state.getScreenSize();
                            // The reader and the display are always landscape: the width is the
                            // longer side and the height the shorter. For example, a 1080x2340
                            // screen gives a 2340x1080 reader.
                            int max = Math.max(screenSize.x, screenSize.y);
                            int min = Math.min(screenSize.x, screenSize.y);
                            (generator.imageReader = ImageReader.newInstance(max, min, PixelFormat.RGBA_8888, 2))
                                    .setOnImageAvailableListener(generator.new ImageAvailableListener(matrix),
                                            new Handler(generator.thread.getLooper()));
                            // The reader holds at most 2 images, and its listener runs on the
                            // generator's own HandlerThread. The display auto-mirrors into the
                            // reader's surface at the shared screen density.
                            generator.virtualDisplay = projection.createVirtualDisplay("ScreenStreamVirtualDisplay", max, min,
                                    MainApplication.state.screenDensity, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, generator.imageReader.getSurface(), null, null);
                            // running is set only after the display exists, so a throw above
                            // leaves it false.
                            generator.running.set(true);
                        }
                    }
                    // Every accepted start sends this local broadcast with com._MSG set to true,
                    // even when the generator is null.
                    Intent intentProcessed = new Intent("com.REQUEST_PROCESSED");
                    intentProcessed.putExtra("com._MSG", true);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intentProcessed);
                }
                break;
            case "MESSAGE_ACTION_STREAMING_STOP":
                // Stop is posted rather than run inline, the same path that stopStreaming uses.
                mainHandler.post(new StopStreamingTask(ForegroundService.this));
                break;
        }
    }

    public final Notification buildReadyNotification() {
        // Every PendingIntent here uses request code 0, but their intents differ by target or
        // action, so none replaces another.
        PendingIntent pendingMainIntent = PendingIntent.getActivity(this, 0, new Intent(this, MenuActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), Logger3.pendingFlags(0));

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "screen_stream_to_web_browser");
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setSmallIcon(R.drawable.ic_service_notification_24dp);
        builder.setContentTitle(getString(R.string.service_ready_to_stream));
        builder.setContentText(getString(R.string.service_press_start));
        builder.setContentIntent(pendingMainIntent);
        // The start and exit buttons send package-scoped broadcasts that actionReceiver handles.
        builder.addAction(R.drawable.ic_service_start_24dp, getString(R.string.service_start).toUpperCase(), PendingIntent
                .getBroadcast(this, 0, new Intent("com.ralteza.screenmirroring.remotetv.videocast.action.ACTION_NOTIFY_START_STREAM")
                                .setPackage(getPackageName()),
                        Logger3.pendingFlags(0)));
        builder.addAction(R.drawable.ic_service_exit_24dp, getString(R.string.service_exit).toUpperCase(), PendingIntent
                .getBroadcast(this, 0, new Intent("com.ralteza.screenmirroring.remotetv.videocast.action.ACTION_NOTIFY_CLOSE_APP")
                                .setPackage(getPackageName()),
                        Logger3.pendingFlags(0)));
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        return builder.build();
    }

    /**
     * Nhận một thông báo cho quá trình chiếu.
     */
    private Notification buildStreamNotification() {
        // Tapping the streaming notification opens MenuActivity, just as the ready notification
        // does.
        PendingIntent pendingMainIntent = PendingIntent.getActivity(this, 0, new Intent(this, MenuActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), Logger3.pendingFlags(0));

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "screen_stream_to_web_browser");
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setSmallIcon(R.drawable.ic_service_notification_24dp);
        builder.setContentTitle(getString(R.string.service_stream));
        // The "go to" string puts the IP into the address to open.
        builder.setContentText(getString(R.string.service_go_to, MainApplication.state.getIpAddressText()));
        builder.setContentIntent(pendingMainIntent);
        // The only button sends ACTION_NOTIFY_STOP_STREAM to actionReceiver.
        builder.addAction(R.drawable.ic_service_stop_24dp, getString(R.string.service_stop).toUpperCase(), PendingIntent
                .getBroadcast(this, 0, new Intent("com.ralteza.screenmirroring.remotetv.videocast.action.ACTION_NOTIFY_STOP_STREAM")
                                .setPackage(getPackageName()),
                        Logger3.pendingFlags(0)));
        builder.setPriority(NotificationCompat.PRIORITY_MAX);

        return builder.build();
    }

    /**
     * Receivers and callbacks call this to stop streaming. The work is posted to the service's
     * main handler, so it runs after this returns, not during the call.
     */
    public static void stopStreaming(final ForegroundService service) {
        service.mainHandler.post(new StopStreamingTask(service));
    }
}
