/*
 * An Android service that, on the start-cast action, shows a foreground notification and then
 * starts two servers. The first is an HTTP server that serves the "web" assets and answers /wsinfo
 * with the WebSocket address. The second is a WebServer on wsPort that receives String messages
 * from MessageBus and broadcasts them. The stop action, or onDestroy, shuts both down through
 * stopServer. Server state reaches the rest of the app through updateState, which writes to
 * ConnectionState and posts to EventBus. onCreate must set assets and ipAddress first, because
 * configureServer and startServer read them.
 */
package com.ralteza.screenmirroring.remotetv.videocast.server;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.activity.MenuActivity;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import androidx.core.app.NotificationCompat;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.apache.httpcore.HttpException;
import org.apache.httpcore.HttpRequest;
import org.apache.httpcore.HttpResponse;
import org.apache.httpcore.entity.ContentType;
import org.apache.httpcore.entity.StringEntity;
import org.apache.httpcore.protocol.HttpContext;
import org.apache.httpcore.protocol.HttpRequestHandler;
import org.apache.httpcore.protocol.UriHttpRequestHandlerMapper;
import org.apache.httpcore.util.TextUtils;
import org.greenrobot.eventbus.EventBus;

import unnamed.ConnectionState;
import unnamed.ExecutorProvider;
import unnamed.HttpServerBase;
import unnamed.Logger3;
import unnamed.MessageBus;
import unnamed.ResourceHandler;
import unnamed.ServerListener;
import unnamed.WebMessageEvent;
import unnamed.WebServer;
import unnamed.WebUtils;

public class WebServerService extends Service  {
    public static final int DEFAULT_FLAG =0 ;

    /**
     * Set in onCreate and handed to ResourceHandler in configureServer.
     */
    public AssetManager assets;
    /**
     * Holds the MessageBus subscription from onCreate so onDestroy can end it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Built by configureServer and set to null by stopServer. Its running flag decides whether a
     * start action sets everything up again.
     */
    public HttpServerBase serverTask;

    /**
     * The {@code WebServer} instance
     */
    public WebServer webServer;

    /**
     * The ip address to display
     */
    public String ipAddress;

    /**
     * The port used by our web socket
     */
    public int wsPort = 9191;

    /**
     * The port used by our local http server
     */
    public int httpPort = 9090;

    /**
     * Android creates services through a public no-argument constructor.
     */
    public WebServerService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service is used only through start intents.
        return null;
    }

    public static void updateState(WebServerService webServerService, boolean isWebServiceLaunched, int state) {

        // Because this sits outside the try, a null service throws instead of being silently
        // ignored.
        Objects.requireNonNull(webServerService);
        try {
            ConnectionState.getInstance().running = isWebServiceLaunched;
            ConnectionState.getInstance().url = "http://" + webServerService.ipAddress + ":" + webServerService.httpPort;
            EventBus eventBus = EventBus.getDefault();
            eventBus.post(new WebMessageEvent(state));
        } catch (Throwable th) {
        }
    }

    public final void configureServer() {
        // Connects the HTTP server's lifecycle to updateState, with true on start and false on
        // stop.
        HttpServerBase.Listener listener = new HttpServerBase.Listener() {
            @Override
            public void onStarted() {
                updateState(WebServerService.this, true, 0);
            }

            @Override
            public void onStopped() {
                updateState(WebServerService.this, false, 0);
            }
        };

        HttpServerBase.Builder builder = new HttpServerBase.Builder();
        InetAddress inetAddress = null;
        // A configured address (such as 127.0.0.1) is bound instead of an interface's.
        String host = System.getProperty(WebUtils.HOST_PROPERTY);
        try {
            // Take the first non-loopback address matching the IP pattern
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            // The interface scan runs only when no host property is set.
            if (networkInterfaces != null && host == null) {
                // break search leaves both loops as soon as the first match is found.
                search:
                while (true) {
                    if (!networkInterfaces.hasMoreElements()) {
                        break;
                    }
                    Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                    if (inetAddresses != null) {
                        while (true) {
                            if (!inetAddresses.hasMoreElements()) {
                                break;
                            }
                            InetAddress nextElement = inetAddresses.nextElement();
                            if (!nextElement.isLoopbackAddress()) {
                                String hostAddress = nextElement.getHostAddress();
                                if (WebUtils.IP_PATTERN.matcher(hostAddress).matches()) {
                                    inetAddress = nextElement;
                                    break search;
                                }
                            }
                        }
                    }
                }
            }
            // If no interface address matches, bind to the configured address or localhost. If a
            // lookup throws, the address stays null.
            if (inetAddress == null) {
                inetAddress = InetAddress.getByName(host != null ? host : "localhost");
            }
        } catch (Throwable unused) {
        }
        // If every lookup threw, the builder gets a null address.
        builder.address = inetAddress;
        builder.port = httpPort;
        // 10 seconds becomes 10000 ms. Math.min caps the value at Integer.MAX_VALUE so the int
        // cast cannot overflow.
        int min = (int) Math.min(TimeUnit.SECONDS.toMillis(10), 2147483647L);
        builder.timeout = min;
        // Serves static files from the "web" folder in the app assets.
        builder.website = new ResourceHandler(assets, "web");
        HttpRequestHandler routeHandler = new HttpRequestHandler() {
            @Override
            public void handle(HttpRequest httpRequest, HttpResponse httpResponse, HttpContext httpContext) throws HttpException, IOException {
                httpResponse.setEntity(new StringEntity(ipAddress + ":" + wsPort, ContentType.create(ContentType.TEXT_PLAIN.getMimeType(), !TextUtils.isBlank("utf-8") ? Charset.forName("utf-8") : null)));
            }
        };
        builder.routes.put("/wsinfo", routeHandler);
        builder.router = new UriHttpRequestHandlerMapper();
        builder.listener = listener;
        // This only builds the server; onStartCommand starts it on the executor.
        this.serverTask = new HttpServerBase(builder);
    }

    public final void startServer() {
        // Binds the phone's address on wsPort. The listener is attached before start() is called.
        InetSocketAddress inetSocketAddress = new InetSocketAddress(ipAddress, wsPort);
        this.webServer = new WebServer(inetSocketAddress);
        webServer.listener = new ServerListener() {
            public void onStateChanged(int i) {
                // State 1 leads to a rebind. wsPort is updated first, so both the new socket and
                // /wsinfo use the new port, and the rebuilt server replaces this.webServer.
                if (i == 1) {
                    // Retry on a random port between 1024 and 49150
                    try {
                        int nextInt = (new Random().nextInt(48127) + 1024);
                        wsPort = nextInt;
                        startServer();
                        webServer.start();
                    } catch (Throwable th) {
                    }
                }

            }
        };
    }

    /**
     * Stops both servers and clears their fields even if stopping fails, so the next start builds
     * fresh instances.
     */
    public final void stopServer() {
        HttpServerBase httpServerBase = this.serverTask;
        if (httpServerBase != null) {
            try {
                if (httpServerBase.running) {
                    ExecutorProvider executorProvider = ExecutorProvider.getInstance();
                    // stop runs on the shared executor, not the caller's thread. The local
                    // reference keeps the server reachable after the field is cleared.
                    executorProvider.executor.execute(httpServerBase::stop);
                }
            } catch (Throwable e) {
            }
            this.serverTask = null;
        }
        WebServer webServer2 = this.webServer;
        if (webServer2 != null) {
            try {
                webServer2.stop(0);
            } catch (Throwable th) {
                try {
                    ServerListener serverListener2 = webServer2.listener;
                    if (serverListener2 != null) {
                        // When stop throws, the listener is still told with state 2.
                        serverListener2.onStateChanged(2);
                    }
                } catch (Throwable error) {
                }
            }
            this.webServer = null;
        }
        // Set here directly because the HTTP onStopped callback may run later on the executor, or
        // not at all.
        ConnectionState.getInstance().running = false;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        this.assets = getAssets();
        this.ipAddress = WebUtils.getLocalIp(this);
        // Receive String messages from the bus and broadcast them to the browser pages, on an IO
        // thread. Held so onDestroy can dispose the subscription.
        this.disposables.add(MessageBus.Holder.INSTANCE.subject.ofType(String.class)
                .observeOn(Schedulers.io())
                .subscribe(message -> {
                    // The field is read for each message. While no server exists, between stop and
                    // start, messages are dropped.
                    WebServer server = this.webServer;
                    if (server != null) {
                        server.broadcast(message);
                    }
                }));
    }


    @Override
    public void onDestroy() {
        // Disposing first means no broadcast reaches a server while it is being stopped.
        this.disposables.dispose();
        stopServer();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        switch (action) {
            case "action.ACTION_START_CAST":
                HttpServerBase httpServerBase = this.serverTask;
                // A start action while the HTTP server is running does nothing.
                if (httpServerBase == null || !httpServerBase.running) {
                    // Notification channels exist from API 26 on, and an
                    // existing channel is left as is.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        if (notificationManager.getNotificationChannel("cast_to_web_browser") == null) {
                            notificationManager.createNotificationChannel(new NotificationChannel("cast_to_web_browser", "Cast To Web Browser", NotificationManager.IMPORTANCE_LOW));
                        }
                    }
                    Intent menuIntent = new Intent(this, MenuActivity.class);
                    // FLAG_ACTIVITY_SINGLE_TOP makes the tap reuse a MenuActivity
                    // already on top.
                    menuIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "cast_to_web_browser");
                    notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                    notificationBuilder.setSmallIcon(R.drawable.ic_connect);
                    notificationBuilder.setColor(Color.WHITE);
                    notificationBuilder.setContentTitle("Cast to TV");
                    notificationBuilder.setContentText("Goto http://" + this.ipAddress + ":" + this.httpPort);
                    notificationBuilder.setContentIntent(PendingIntent.getActivity(this, 0, menuIntent, Logger3.pendingFlags(0)));
                    notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW);
                    startForeground(22, notificationBuilder.build());
                    // An earlier start still pending or failed is ended before both servers are
                    // replaced, so none stays bound out of reach.
                    if (httpServerBase != null) {
                        ExecutorProvider.getInstance().executor.execute(httpServerBase::stop);
                    }
                    stopServer();
                    try {
                        // HTTP and WebSocket setup sit in separate try blocks, so a failure in one
                        // does not stop the other from starting.
                        configureServer();
                        HttpServerBase httpServer = this.serverTask;
                        if (!httpServer.running) {
                            ExecutorProvider executorProvider = ExecutorProvider.getInstance();
                            // start runs on the executor; the listener then reports the running
                            // state through updateState.
                            executorProvider.executor.submit(httpServer::start);
                        }
                    } catch (Throwable unused2) {
                    }
                    try {
                        startServer();
                        // Started only after startServer has attached the retry listener.
                        this.webServer.start();
                    } catch (Throwable unused3) {
                    }
                }
                break;
            case "action.ACTION_STOP_CAST":
                stopServer();
                // true also removes the notification.
                stopForeground(true);
                break;
        }

        // START_NOT_STICKY means the system does not recreate the service after killing it, so
        // casting resumes only on a new start action.
        return START_NOT_STICKY;
    }
}
