/*
 * Runs the Samsung and Sony remote fragments against a SamsungTvStandIn and a SonyTvStandIn. Each
 * is started on a free port with apps, and for Sony one input, preloaded. The app reaches them
 * through the port properties of ConnectManager and SonyConnectionManager, and Sony also gets the
 * same PSK its server was started with. A separate StandInTv serves the Connect SDK device that
 * connectDevice registers with DeviceConnectController; the Samsung and Sony connects use that
 * device's IP address. Tests press remote buttons, poll the recorded keys, then list and launch
 * apps through the two managers. Both managers are singletons, so stopTvs disconnects
 * ConnectManager and clears SonyConnectionManager.connected before stopping the servers.
 */
package unnamed;

import static host.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.connectsdk.DeviceConnectController;
import com.connectsdk.device.ConnectableDevice;
import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.remote_control.remote.samsung.model.ChannelItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.SamsungTvStandIn;
import standin.SonyTvStandIn;
import standin.StandInTv;

/**
 * The Samsung and Sony remotes as the remote screen creates them (new fragment, type 3 or 5), in a
 * plain activity, against loopback stand-in TVs.
 */
@RunWith(RobolectricTestRunner.class)
public class SamsungSonyRemoteTest {
    private StandInTv connectTv;
    private SamsungTvStandIn samsung;
    private SonyTvStandIn sony;
    /**
     * Callbacks from the managers add to events while await polls it, hence a concurrent list; it
     * is new for every test.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void startTvs() throws Exception {
        samsung = SamsungTvStandIn.start(0);
        // The Samsung app ids are put in this order, and the test later expects the names back as
        // YouTube then Netflix.
        samsung.apps.put("111299001912", "YouTube");
        samsung.apps.put("3201907018807", "Netflix");
        // The PSK given to the server here must match the PSK_PROPERTY set below, or the Sony
        // connect would not succeed.
        sony = SonyTvStandIn.start(0, "1234");
        sony.inputs.put("extInput:hdmi?port=1", "HDMI 1");
        sony.apps.put("com.sony.dtv.youtube", "YouTube");
        System.setProperty(ConnectManager.PORT_PROPERTY, String.valueOf(samsung.getPort()));
        System.setProperty(SonyConnectionManager.PORT_PROPERTY, String.valueOf(sony.getPort()));
        System.setProperty(SonyConnectionManager.PSK_PROPERTY, "1234");
        connectTv = new StandInTv("Samsung").start(0);
    }

    @After
    public void stopTvs() throws Exception {
        // The managers keep their connections across tests, so both are reset before the servers
        // are stopped.
        ConnectManager.getInstance().disconnect();
        SonyConnectionManager.getInstance().connected = false;
        DeviceConnectController.getInstance().disconnect();
        connectTv.stop();
        samsung.stop();
        sony.stop();
    }

    /** Connects the TV through the Connect SDK stand-in, as the connect screen does. */
    private void connectDevice() throws InterruptedException {
        ConnectableDevice device = new ConnectableDevice("127.0.0.1", connectTv.getPort(), new String[]{"Samsung", "TV", "M", "1"});
        device.connect();
        await(device::isConnected);
        DeviceConnectController.getInstance().setConnectableDevice(device);
    }

    /**
     * Every call builds its own FragmentActivity, so two fragments hosted in one test never share
     * an activity.
     */
    private static <T extends Fragment> T host(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** SamsungConnectTask's connect, to the TV at host. */
    private void connectSamsung(String host) throws InterruptedException {
        ConnectManager.getInstance().connect(host, new ConnectManager.Callback() {
            public void onSuccess() {
                events.add("connected");
            }

            public void onFailure(String error) {
                events.add("failed " + error);
            }
        });
        // The first event decides the outcome: a failure adds "failed" plus the error text, and
        // the assertion then shows it.
        await(() -> !events.isEmpty());
        assertEquals("connected", events.get(0));
    }

    @Test
    public void samsungRemoteSendsKeysListsAppsAndLaunches() throws Exception {
        connectDevice();
        // SamsungConnectTask's connect: the TV's address from the connected device.
        connectSamsung(DeviceConnectController.getInstance().getIpAddress());
        // The token issued by the Samsung server is the one ConnectManager keeps after the
        // connect.
        assertEquals(samsung.token, ConnectManager.getInstance().token);
        RemoteSamsungFragment remote = host(new RemoteSamsungFragment());

        remote.binding.llRemoteUpSs.performClick();
        // Waiting after each press fixes the order, so the keys read KEY_UP, then KEY_VOLUP.
        await(() -> samsung.keys.size() == 1);
        remote.binding.llRemoteVolUpSs.performClick();
        await(() -> samsung.keys.size() == 2);
        assertEquals(List.of("KEY_UP", "KEY_VOLUP"), samsung.keys);

        ConnectManager.getInstance().requestApps(result -> events.add("apps"));
        await(() -> events.contains("apps"));
        List<String> names = new ArrayList<>();
        for (ChannelItem app : ConnectManager.getInstance().apps) {
            names.add(app.getName());
        }
        assertEquals(List.of("YouTube", "Netflix"), names);
        // The second listed app is launched, and the server records its id.
        ConnectManager.getInstance().launchChannel(ConnectManager.getInstance().apps.get(1).getAppId(), null);
        await(() -> !samsung.launches.isEmpty());
        assertEquals("3201907018807", samsung.launches.get(0));
    }

    @Test
    public void sonyRemoteSendsIrccCodesListsSourcesAndLaunches() throws Exception {
        connectDevice();
        // FragmentRunnable's connect, with the saved TV's address.
        SonyConnectionManager sonyManager = SonyConnectionManager.getInstance();
        // connected is asserted right after this call with no waiting, so the connect has finished
        // by the time it returns.
        sonyManager.connect(null, DeviceConnectController.getInstance().getIpAddress());
        assertTrue(sonyManager.connected);
        SonyRemoteFragment remote = host(new SonyRemoteFragment());

        remote.binding.viewRemoteSony.llRemoteSonyUp.performClick();
        remote.binding.llRemoteSonyVolumeUp.performClick();
        // Both presses are sent before waiting, so only the set of codes is compared, not their
        // order.
        await(() -> sony.keys.size() == 2);
        assertTrue(sony.keys.containsAll(List.of("AAAAAQAAAAEAAAB0Aw==", "AAAAAQAAAAEAAAASAw==")));

        sonyManager.requestApps(remote.context, new SonyConnectionManager.StateListener() {
            public void onConnectionResult(boolean result) {
                events.add("sources " + result);
            }

            public void onStatusResult(boolean result) {
            }

            public void onReset() {
            }
        });
        await(() -> events.contains("sources true"));
        // Sources combine the one preloaded input and the one app, and the input is listed first.
        assertEquals(2, sonyManager.sources.size());
        assertEquals("HDMI 1", sonyManager.sources.get(0).title);
        assertEquals("YouTube", sonyManager.sources.get(1).title);
        // Launching by sourceId sends the app's id, which the server records as the launch.
        sonyManager.launch(remote.context, sonyManager.sources.get(1).sourceId, null);
        await(() -> !sony.launches.isEmpty());
        assertEquals("com.sony.dtv.youtube", sony.launches.get(0));
    }

    /** With no TV connected through the Connect SDK, a key press is not sent and the user is told. */
    @Test
    public void keysWithNoConnectedTvAreRefused() throws Exception {
        // Both managers do connect here, but no device is registered with DeviceConnectController,
        // so that missing device is what makes the remotes refuse presses.
        connectSamsung("127.0.0.1");
        SonyConnectionManager.getInstance().connect(null, "127.0.0.1");
        String notConnected = RuntimeEnvironment.getApplication().getString(R.string.error_disconnect);

        host(new RemoteSamsungFragment()).binding.llRemoteUpSs.performClick();
        assertEquals(notConnected, ShadowToast.getTextOfLatestToast());
        // The toast is reset so the Sony check cannot pass on the Samsung toast.
        ShadowToast.reset();
        host(new SonyRemoteFragment()).binding.viewRemoteSony.llRemoteSonyUp.performClick();
        assertEquals(notConnected, ShadowToast.getTextOfLatestToast());

        // The pause and idle give any background send and pending main-thread work time to run
        // before the empty key lists are checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(samsung.keys.isEmpty());
        assertTrue(sony.keys.isEmpty());
    }
}
