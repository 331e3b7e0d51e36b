/*
 * Starts WebServerService on loopback ports and plays the browser page's part with a
 * WebSocketClient. The tests check the address the CastWebFragment tab shows, the /wsinfo reply,
 * commands sent through RemoteViaIotManager, reports that come back as WebMessageEvents, and the
 * move to another port when one is taken. Each test sets the service's ports before its first
 * startCommand. The service changes ConnectionState's running and connected flags from other
 * threads, so every check on them polls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.ralteza.screenmirroring.remotetv.videocast.server.WebServerService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The TV-browser cast tab: the phone's web server on loopback, the page's websocket, commands out and reports back. */
@RunWith(RobolectricTestRunner.class)
public class CastWebTest {
    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

    private ServiceController<WebServerService> controller;
    private final Page page = new Page();

    /** Receives what the server posts on the default EventBus. */
    public static class Reports {
        public final BlockingQueue<WebMessageEvent> events = new LinkedBlockingQueue<>();

        @Subscribe
        public void onEvent(WebMessageEvent event) {
            // Only type 1 events are queued, so other event types the server posts never reach the
            // queue the test polls.
            if (event.type == 1) {
                events.add(event);
            }
        }
    }

    @Before
    public void onLoopback() {
        System.setProperty(WebUtils.HOST_PROPERTY, "127.0.0.1");
    }

    @After
    public void stopAll() throws Exception {
        // Closes the page socket first and destroys the service after, then waits for connected to
        // clear, so the shared ConnectionState starts false for the next test.
        page.closeBlocking();
        if (controller != null) {
            controller.destroy();
            await(() -> !ConnectionState.getInstance().connected);
        }
        System.clearProperty(WebUtils.HOST_PROPERTY);
    }

    @Test
    public void browserTabStartsTheServerThatCarriesCommandsAndReports() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CastWebFragment tab = new CastWebFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        // The click asks for the service through an intent, which Robolectric records without
        // running; start builds the service from that intent.
        tab.btnServer.performClick();
        WebServerService service = start(shadowOf(activity.getApplication()).getNextStartedService(), freePort());
        String site = "http://127.0.0.1:" + service.httpPort;
        // The address text is set by main-thread work, so each poll idles the looper before
        // reading it.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return tab.tvAddress.getText().toString().endsWith(site);
        });

        // The root page refers to /wsinfo, the route that answers with the websocket's host and
        // port.
        assertTrue(get(site + "/").contains("/wsinfo"));
        String wsInfo = get(site + "/wsinfo");
        assertEquals("127.0.0.1:" + service.wsPort, wsInfo);
        assertTrue(page.at(wsInfo).connectBlocking(5, TimeUnit.SECONDS));
        await(() -> ConnectionState.getInstance().connected);

        String command = "{\"command\":9,\"type\":1,\"url\":\"http://127.0.0.1:1/v.mp4\"}";
        // A command sent through the app's client reaches the page unchanged.
        RemoteViaIotManager.Holder.INSTANCE.client.send(command);
        assertEquals(command, page.received.poll(5, TimeUnit.SECONDS));

        Reports reports = new Reports();
        EventBus.getDefault().register(reports);
        page.send("{\"position\":5,\"duration\":60}");
        WebMessageEvent report = reports.events.poll(5, TimeUnit.SECONDS);
        EventBus.getDefault().unregister(reports);
        assertEquals("{\"position\":5,\"duration\":60}", report.data);

        // The second click sends the stop intent, which the test delivers by hand, as it did the
        // start intent.
        tab.btnServer.performClick();
        controller.withIntent(shadowOf(activity.getApplication()).getNextStartedService()).startCommand(0, 0);
        await(() -> !ConnectionState.getInstance().running && !ConnectionState.getInstance().connected);
    }

    @Test
    public void aTakenWebsocketPortGivesWayToAnother() throws Exception {
        // The listening socket keeps this port busy, so the service cannot bind its websocket
        // there; the test expects wsPort to change.
        try (ServerSocket taken = new ServerSocket(0, 1, LOOPBACK)) {
            WebServerService service = start(new Intent("action.ACTION_START_CAST"), taken.getLocalPort());
            // Waits until wsPort differs from the taken port and a page can connect there; /wsinfo
            // must then report the new port.
            await(() -> service.wsPort != taken.getLocalPort() && page.connects("127.0.0.1:" + service.wsPort));
            assertEquals("127.0.0.1:" + service.wsPort, get("http://127.0.0.1:" + service.httpPort + "/wsinfo"));
        }
    }

    @Test
    public void aSecondStartWhileThePagesCannotListenLeavesNoWebsocketBehind() throws Exception {
        try (ServerSocket taken = new ServerSocket(0, 1, LOOPBACK)) {
            controller = Robolectric.buildService(WebServerService.class, new Intent("action.ACTION_START_CAST")).create();
            WebServerService service = controller.get();
            // The HTTP port is one the test's socket already holds, so the HTTP server cannot
            // bind, while the websocket gets a free port.
            service.httpPort = taken.getLocalPort();
            service.wsPort = freePort();
            String first = "127.0.0.1:" + service.wsPort;
            controller.startCommand(0, 0);
            await(() -> page.connects(first));
            // A second start may move wsPort, so the address is read again. After destroy, the
            // first websocket address must refuse connections.
            controller.startCommand(0, 0);
            await(() -> page.connects("127.0.0.1:" + service.wsPort));
            controller.destroy();
            await(() -> !page.connects(first));
        }
    }

    /**
     * Ports are written into the created service before startCommand, because that call starts the
     * servers on them. The method returns once running is set.
     */
    private WebServerService start(Intent intent, int wsPort) throws Exception {
        controller = Robolectric.buildService(WebServerService.class, intent).create();
        WebServerService service = controller.get();
        service.httpPort = freePort();
        service.wsPort = wsPort;
        controller.startCommand(0, 0);
        await(() -> ConnectionState.getInstance().running);
        return service;
    }

    /**
     * Binds port 0 so the system picks a free port, then closes the socket and returns the number
     * for the service to bind.
     */
    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0, 1, LOOPBACK)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Returns the whole body as UTF-8. HttpURLConnection throws on an error status, which fails
     * the test.
     */
    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Polls every 20 ms for at most 250 tries, about 5 s, then asserts the condition one last
     * time.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Plays the browser page's part on the websocket: keeps the commands it gets. */
    private static class Page {
        final BlockingQueue<String> received = new LinkedBlockingQueue<>();
        WebSocketClient socket;

        /**
         * Each call replaces socket, so send and closeBlocking act only on the newest client.
         */
        WebSocketClient at(String address) throws Exception {
            socket = new WebSocketClient(new URI("ws://" + address)) {
                @Override
                public void onOpen(ServerHandshake handshake) {
                }

                @Override
                public void onMessage(String message) {
                    received.add(message);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                }

                @Override
                public void onError(Exception ex) {
                }
            };
            return socket;
        }

        /** Whether a fresh connection to the address opens. */
        boolean connects(String address) {
            // Any failure, such as a refused connection or the 1 s timeout, gives false.
            try {
                return at(address).connectBlocking(1, TimeUnit.SECONDS);
            } catch (Exception e) {
                return false;
            }
        }

        void send(String text) {
            socket.send(text);
        }

        void closeBlocking() throws InterruptedException {
            if (socket != null) {
                socket.closeBlocking();
            }
        }
    }
}
