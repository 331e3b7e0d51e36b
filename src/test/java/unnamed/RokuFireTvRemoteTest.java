/*
 * Tests the Roku and Fire TV remote pages hosted in a plain FragmentActivity. connectTv runs
 * before each test: it connects a ConnectableDevice to a StandInTv on loopback, waits for
 * onDeviceReady, and registers the device with DeviceConnectController. Each test then starts a
 * RokuStandIn or FireTvStandIn on a free port and passes that port to the app through the
 * roku.port or firetv.port system property. Presses are checked by polling the keys or commands
 * the server recorded. TvAppManager is a singleton whose connection and connected flag outlive a
 * test, so tearDown closes and resets them, then clears the properties and stops the TV.
 */
package unnamed;

import static host.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.connectsdk.DeviceConnectController;
import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.miracast.screen.mirroring.remote.casttotv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.FireTvStandIn;
import standin.RokuStandIn;
import standin.StandInTv;

/** The Roku and Fire TV remote pages, created as the remote screen creates them, against loopback stand-in TVs. */
@RunWith(RobolectricTestRunner.class)
public class RokuFireTvRemoteTest {
    private StandInTv tv;
    private FragmentActivity activity;

    /** Connects the Connect SDK to a stand-in TV on 127.0.0.1, as the connect screen leaves it. */
    @Before
    public void connectTv() throws Exception {
        tv = new StandInTv("Roku").start(0);
        // The info array is passed directly, so no INFO request to the TV is needed before
        // connecting.
        ConnectableDevice device = new ConnectableDevice("127.0.0.1", tv.getPort(), new String[]{"Roku", "TV", "TV", "1"});
        // Listener callbacks can come from another thread while await polls on the test thread,
        // hence a concurrent list.
        List<String> ready = new CopyOnWriteArrayList<>();
        device.addListener(new ConnectableDeviceListener() {
            public void onDeviceReady(ConnectableDevice d) {
                ready.add("ready");
            }

            public void onDeviceDisconnected(ConnectableDevice d) {}

            public void onPairingRequired(ConnectableDevice d, DeviceService s, DeviceService.PairingType t) {}

            public void onCapabilityUpdated(ConnectableDevice d, List<String> added, List<String> removed) {}

            public void onConnectionFailed(ConnectableDevice d, ServiceCommandError error) {}
        });
        device.connect();
        await(() -> !ready.isEmpty());
        DeviceConnectController.getInstance().setConnectableDevice(device);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        TvAppManager manager = TvAppManager.getInstance();
        // The Fire TV connection exists only after a Fire TV test, so it is closed when present
        // and the flags are reset either way, so the next test's connect starts from scratch.
        if (manager.connection != null) {
            manager.connection.close();
        }
        manager.connection = null;
        manager.connected = false;
        DeviceConnectController.getInstance().disconnect();
        System.clearProperty("roku.port");
        System.clearProperty("firetv.port");
        tv.stop();
    }

    private <T extends Fragment> T show(T fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Collects what DataLoader hands back on the main thread. */
    private static final class Apps extends RokuAppsCallback {
        /**
         * A concurrent list and a volatile flag, so the values set by callbacks are seen by
         * await's polling.
         */
        final List<AppEntry> loaded = new CopyOnWriteArrayList<>();
        volatile boolean failed;

        public void onLoaded(List<AppEntry> apps) {
            loaded.addAll(apps);
        }

        public void onFailed() {
            failed = true;
        }
    }

    @Test
    public void rokuPageSendsKeysListsAppsAndLaunchesOne() throws Exception {
        RokuStandIn roku = RokuStandIn.start(0);
        // The port must be set before the fragment is created and before any key is sent.
        System.setProperty("roku.port", String.valueOf(roku.getPort()));
        try {
            RokuRemoteFragment page = show(new RokuRemoteFragment());
            page.requireView().findViewById(R.id.btnUp).performClick();
            // Waiting after each press keeps the recorded order fixed; btnUp is sent as "Up" and
            // btnOk as "Select".
            await(() -> roku.keys.size() == 1);
            page.requireView().findViewById(R.id.btnOk).performClick();
            await(() -> roku.keys.size() == 2);
            assertEquals(List.of("Up", "Select"), roku.keys);

            Apps apps = new Apps();
            apps.host = activity;
            DataLoader.getInstance().loadAppList(apps);
            await(() -> !apps.loaded.isEmpty());
            // Only the third entry's name is checked; apps.loaded keeps the order DataLoader
            // delivered.
            assertEquals("Hulu & More", apps.loaded.get(2).name);

            // The channel tab launches a tapped Roku app this way.
            LaunchParams params = new LaunchParams(new LaunchRequest(RokuAddress.baseUrl(), apps.loaded.get(1).appId), null);
            new LaunchTask(params).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, LaunchType.launch);
            await(() -> !roku.launches.isEmpty());
            assertEquals("837", roku.launches.get(0));
        } finally {
            // The server is stopped in finally so a failed assertion still frees its port.
            roku.stop();
        }
    }

    @Test
    public void rokuStoppedFailsTheAppList() throws Exception {
        RokuStandIn roku = RokuStandIn.start(0);
        System.setProperty("roku.port", String.valueOf(roku.getPort()));
        // The server is started only to reserve a port and then stopped, so connections to that
        // port fail.
        roku.stop();
        // The Home press comes before the app list; keys staying empty shows nothing reached the
        // stopped server.
        show(new RokuRemoteFragment()).requireView().findViewById(R.id.btnHome).performClick();
        Apps apps = new Apps();
        apps.host = activity;
        DataLoader.getInstance().loadAppList(apps);
        await(() -> apps.failed);
        assertTrue(roku.keys.isEmpty());
    }

    @Test
    public void fireTvPageConnectsSendsKeysTextAndLaunchesAnApp() throws Exception {
        FireTvStandIn fire = FireTvStandIn.start(0);
        System.setProperty("firetv.port", String.valueOf(fire.getPort()));
        try {
            FireTvRemoteFragment page = show(new FireTvRemoteFragment());
            // The remote screen starts the connect this way when no Fire TV link is up.
            Util.runInBackground(new FireTvConnectTask(page));
            TvAppManager manager = TvAppManager.getInstance();
            // The connect task sets TvAppManager.connected on success, and the key presses below
            // need that link.
            await(() -> manager.connected);

            page.requireView().findViewById(R.id.btnUp).performClick();
            await(() -> fire.commands.size() == 1);
            page.requireView().findViewById(R.id.btnBack).performClick();
            await(() -> fire.commands.size() == 2);
            page.requireView().findViewById(R.id.btnKeyboard).performClick();
            EditText keyboard = page.requireView().findViewById(R.id.edtKeyboard);
            // Appending the text sends one "input text" command, with the space written as %s, as
            // the expected list shows.
            keyboard.append("hi tv");
            await(() -> fire.commands.size() == 3);
            // one press of delete, down and up, deletes one character
            keyboard.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            keyboard.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            await(() -> fire.commands.size() == 4);
            // The key codes are Android's KeyEvent values: 19 is DPAD_UP for btnUp, 4 is BACK for
            // btnBack, and 67 is DEL for the delete press.
            assertEquals(List.of("input keyevent 19", "input keyevent 4", "input text hi%stv", "input keyevent 67"),
                    fire.commands);

            // The channel tab lists TvAppManager.APP_LIST and starts a tapped app this way.
            new Thread(new FireTvAppLaunchTask(manager, TvAppManager.APP_LIST.get(0).name)).start();
            await(() -> fire.commands.size() == 5);
            assertEquals("am start -n com.netflix.ninja/.MainActivity", fire.commands.get(4));
        } finally {
            fire.stop();
        }
    }

    @Test
    public void fireTvStoppedShowsTheConnectError() throws Exception {
        FireTvStandIn fire = FireTvStandIn.start(0);
        System.setProperty("firetv.port", String.valueOf(fire.getPort()));
        // The Fire TV server is stopped before the connect, so the connect task fails.
        fire.stop();
        FireTvRemoteFragment page = show(new FireTvRemoteFragment());
        Util.runInBackground(new FireTvConnectTask(page));
        // The test waits for any toast, then requires the error_disconnect text and a connected
        // flag still false.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.error_disconnect), ShadowToast.getTextOfLatestToast());
        assertFalse(TvAppManager.getInstance().connected);
    }
}
