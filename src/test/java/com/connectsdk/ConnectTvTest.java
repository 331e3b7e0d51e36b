/*
 * Robolectric tests that run the app's discovery service against a StandInTv on loopback, connect
 * the device it finds, and check both the controller's view of that device and the commands the TV
 * logged. A further test plays a temporary file served by CastHTTPD. discover runs before each
 * test and leaves at least one device in found. connect adds the device listener and waits for the
 * ready event before it hands the device to the controller. found and events are copy-on-write
 * lists that the listeners fill and await polls.
 */
package com.connectsdk;

import static host.Waits.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.connectsdk.core.CastHTTPD;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInTv;

/** Discovery, connect and media launch against a stand-in TV on loopback, as the cast screens use them. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTvTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled only by onDeviceAdded; tests read index 0, so each test works on the first device
     * discovery reported.
     */
    private final List<ConnectableDevice> found = new CopyOnWriteArrayList<>();
    /**
     * Holds string markers from the device listener; connect waits on "ready" and the disconnect
     * check waits on "disconnected".
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private StandInTv tv;

    /**
     * Records only device additions; updates, removals, failures and Wi-Fi changes are ignored.
     */
    private final DiscoveryManagerListener discoveryListener = new DiscoveryManagerListener() {
        public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {
            found.add(device);
        }

        public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) {}

        public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device) {}

        public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {}

        public void onWifiConnected(String ssid) {}

        public void onWifiDisconnected() {}
    };

    /**
     * Records only ready and disconnected. The pairing, capability and failure callbacks do
     * nothing, so a failed connect shows up only as the await on "ready" not being met.
     */
    private final ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {
        public void onDeviceReady(ConnectableDevice device) {
            events.add("ready");
        }

        public void onDeviceDisconnected(ConnectableDevice device) {
            events.add("disconnected");
        }

        public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType type) {}

        public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {}

        public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {}
    };

    /** Starts a stand-in webOS TV, names it in the setting and runs discovery as the connect screen does. */
    @Before
    public void discover() throws Exception {
        tv = new StandInTv("webOS TV").start(0);
        // The property names this TV's loopback address and the port it actually got, for
        // discovery to use.
        System.setProperty(DiscoveryManager.TVS_PROPERTY, "127.0.0.1:" + tv.getPort());
        DiscoveryManager.init(app);
        // The listener is added before the service runs, so the device-added event cannot come
        // before anyone is listening.
        DiscoveryManager.getInstance().addListener(discoveryListener);
        // enqueueWork only records a start request. The test takes that intent from the shadow and
        // drives create and startCommand itself, because Robolectric does not run started services
        // on its own.
        DeviceConnectService.enqueueWork(app, new Intent());
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DeviceConnectService.class, started).create().startCommand(0, 1);
        // Blocks until at least one device has been added, so tests can safely read found.get(0).
        await(() -> !found.isEmpty());
    }

    @After
    public void tearDown() throws Exception {
        // Teardown undoes setup: stop listening, disconnect the shared controller, and clear the
        // property so the next test's discovery sees no stale address. Only then is the TV
        // stopped.
        DiscoveryManager.getInstance().removeListener(discoveryListener);
        DeviceConnectController.getInstance().disconnect();
        System.clearProperty(DiscoveryManager.TVS_PROPERTY);
        tv.stop();
    }

    /**
     * Connects the first device found and waits for onDeviceReady. Only after that does it
     * register the device with the controller, so the controller is given a device that is already
     * ready.
     */
    private ConnectableDevice connect() throws InterruptedException {
        ConnectableDevice device = found.get(0);
        device.addListener(deviceListener);
        device.connect();
        await(() -> events.contains("ready"));
        DeviceConnectController.getInstance().setConnectableDevice(device);
        return device;
    }

    @Test
    public void discoveryFindsTheTvAndTheControllerConnectsToIt() throws Exception {
        ConnectableDevice device = found.get(0);
        // The service id matches the name the TV was started with, and the IP address comes from
        // the loopback property.
        assertEquals("webOS TV", device.getServiceId());
        assertEquals("127.0.0.1", device.getIpAddress());

        connect();
        DeviceConnectController controller = DeviceConnectController.getInstance();
        // After connect, the controller reports itself connected, gives the TV's friendly name,
        // and returns false from isAndroidTV; the TV has logged CONNECT.
        assertTrue(controller.isConnected());
        assertEquals(tv.friendlyName, controller.getDeviceName());
        assertFalse(controller.isAndroidTV());
        assertTrue(tv.commands.contains("CONNECT"));

        // Disconnect is checked on both sides. The TV's DISCONNECT command is awaited separately
        // because it can arrive after the local event.
        controller.disconnect();
        await(() -> events.contains("disconnected"));
        assertFalse(controller.isConnected());
        await(() -> tv.commands.contains("DISCONNECT"));
    }

    @Test
    public void playMediaMakesTheTvFetchTheServedFileByRange() throws Exception {
        // A short non-video payload is enough, because the test compares the exact bytes the TV
        // fetched.
        byte[] video = "0123456789 not really a video".getBytes();
        File file = storage.newFile("clip.mp4");
        Files.write(file.toPath(), video);
        // The server gets a free port and is stopped in finally, so a failed assertion does not
        // leave it bound.
        CastHTTPD server = new CastHTTPD(CastHTTPD.nextFreePort());
        server.start();
        try {
            MediaPlayer player = connect().getCapability(MediaPlayer.class);
            // The path is added to shared before the URL is handed to the player, and the URL's
            // path is the file's absolute path itself.
            server.shared.add(file.getAbsolutePath());
            String url = "http://127.0.0.1:" + server.getListeningPort() + file.getAbsolutePath();
            List<Object> launched = new CopyOnWriteArrayList<>();
            // Both success and error go into launched, so the await ends either way; the
            // instanceof check then tells the two apart.
            player.playMedia(new MediaInfo.Builder(url, "video/*").build(), false, new MediaPlayer.LaunchListener() {
                public void onSuccess(Object object) {
                    launched.add(object);
                }

                public void onError(ServiceCommandError error) {
                    launched.add(error);
                }
            });
            await(() -> !launched.isEmpty());

            assertTrue(launched.get(0) instanceof MediaPlayer.MediaLaunchObject);
            StandInTv.Fetch fetch = tv.fetches.get(0);
            // The TV's first fetch asked for the whole file from byte 0 and got 206 Partial
            // Content with exactly the written bytes.
            assertEquals("bytes=0-", fetch.range);
            assertEquals(206, fetch.status);
            assertArrayEquals(video, fetch.body);
            // A path that no screen shared is not served.
            HttpURLConnection other = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getListeningPort() + "/etc/hosts").openConnection();
            assertEquals(404, other.getResponseCode());
        } finally {
            server.stop();
        }
    }
}
