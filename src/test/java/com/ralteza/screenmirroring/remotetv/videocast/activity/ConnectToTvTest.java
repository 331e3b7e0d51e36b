/*
 * Robolectric tests that open the connect screen from MenuActivity, run the queued
 * DeviceConnectService by hand, and check the device tab's list, PIN dialog and Wi-Fi panel
 * against a StandInTv. Each test puts the TV's address in the discovery system property before
 * discovery runs. tearDown disconnects the shared controller and clears that property, so one
 * test's TV is not seen by the next.
 */
package com.ralteza.screenmirroring.remotetv.videocast.activity;

import static host.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.connectsdk.DeviceConnectController;
import com.connectsdk.DeviceConnectService;
import com.connectsdk.discovery.DiscoveryManager;
import com.miracast.screen.mirroring.remote.casttotv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInTv;
import unnamed.ConnectToTvFragment;

/** The connect screen from the hub: the stand-in TV is listed, a tap pairs and connects it; Wi-Fi off finds no TV and shows the Wi-Fi panel. */
@RunWith(RobolectricTestRunner.class)
public class ConnectToTvTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInTv tv;

    @After
    public void tearDown() throws Exception {
        DeviceConnectController.getInstance().disconnect();
        System.clearProperty(DiscoveryManager.TVS_PROPERTY);
        if (tv != null) {
            tv.stop();
        }
    }

    /** Taps a hub entry and starts the connect screen it asks for. */
    private ConnectToTvActivity open(int entry) {
        // A fresh hub is built for each call. The click only records the next activity, which the
        // test builds itself, then it idles the main looper so work posted during setup runs.
        MenuActivity hub = Robolectric.buildActivity(MenuActivity.class).setup().get();
        hub.findViewById(entry).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(ConnectToTvActivity.class.getName(), next.getComponent().getClassName());
        ConnectToTvActivity screen = Robolectric.buildActivity(ConnectToTvActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Runs the discovery the device tab queued. */
    private void discover() {
        // Takes the DeviceConnectService start the device tab queued and runs it, so discovery
        // happens only when a test calls this after opening the screen.
        Intent discovery = shadowOf(app).getNextStartedService();
        assertEquals(DeviceConnectService.class.getName(), discovery.getComponent().getClassName());
        Robolectric.buildService(DeviceConnectService.class, discovery).create().startCommand(0, 1);
    }

    /**
     * Depth-first search for the first EditText under view, used to reach the PIN field inside the
     * dialog's decor view; returns null if there is none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // The instanceof check in the loop condition stops a non-group view from being cast; such
        // a view falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static ConnectToTvFragment deviceTab(ConnectToTvActivity screen) {
        // Takes the first fragment of the pager adapter as the device tab, so it relies on
        // fragments being stored in tab order.
        return (ConnectToTvFragment) ((ConnectToTvActivity.ConnectToTvTabAdapter) screen.binding.vPagerScreen.getAdapter()).fragments.get(0);
    }

    @Test
    public void hubOpensTheTabsAndATappedTvPairsConnectsAndReturnsOk() throws Exception {
        tv = new StandInTv("webOS TV").start(0);
        // The name and pairing code are set before discovery runs, so the listed row and the PIN
        // exchange use them.
        tv.friendlyName = "Living room";
        tv.pairingCode = "1234";
        System.setProperty(DiscoveryManager.TVS_PROPERTY, "127.0.0.1:" + tv.getPort());

        // Opening through btnCastWeb lands on page 1 and through btnConnect on page 0, so each hub
        // entry selects its own tab.
        assertEquals(1, open(R.id.btnCastWeb).binding.vPagerScreen.getCurrentItem());
        ConnectToTvActivity screen = open(R.id.btnConnect);
        assertEquals(0, screen.binding.vPagerScreen.getCurrentItem());
        discover();
        ConnectToTvFragment tab = deviceTab(screen);
        // Waits for the list to be visible with exactly one row, the only TV the property names.
        await(() -> tab.binding.rlDevice.getVisibility() == View.VISIBLE && tab.binding.rlDevice.getChildCount() == 1);
        View row = tab.binding.rlDevice.getChildAt(0);
        assertEquals("Living room", ((TextView) row.findViewById(R.id.tvDeviceName)).getText().toString());
        assertEquals("127.0.0.1", ((TextView) row.findViewById(R.id.tvDeviceIp)).getText().toString());

        // Tapping the row starts the connect, and because the TV has a pairing code, the tab shows
        // its PIN dialog.
        row.performClick();
        await(() -> tab.pinDialog.dialog.isShowing());
        // Typing the TV's code and pressing the positive button completes pairing. The screen then
        // finishes with RESULT_OK, and the controller holds the TV.
        editText(tab.pinDialog.dialog.getWindow().getDecorView()).setText("1234");
        tab.pinDialog.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(screen::isFinishing);
        assertTrue(tv.commands.contains("CONNECT"));
        assertTrue(tv.commands.contains("PAIR 1234"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Living room", DeviceConnectController.getInstance().getDeviceName());
    }

    @Test
    public void wifiOffShowsTheWifiPanelAndItsSettingsShortcut() throws Exception {
        tv = new StandInTv("webOS TV").start(0);
        System.setProperty(DiscoveryManager.TVS_PROPERTY, "127.0.0.1:" + tv.getPort());
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        ConnectToTvActivity screen = open(R.id.btnConnect);
        ConnectToTvFragment tab = deviceTab(screen);
        discover();
        // Nothing signals a finished empty discovery, so the test waits a fixed 200 ms and drains
        // the main looper before checking that nothing happened.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        // with no Wi-Fi, discovery asks no TV and the panel stays
        assertTrue(tv.commands.isEmpty());

        assertEquals(View.VISIBLE, tab.binding.rlDisConnectWifi.getVisibility());
        assertEquals(View.GONE, tab.binding.rlDevice.getVisibility());
        assertEquals(app.getString(R.string.label_wifi_disconnected), tab.binding.tvStatusWifi.getText().toString());
        // The adapter is empty as well as hidden, so the panel is not just covering a filled list.
        assertEquals(0, tab.deviceAdapter.getItemCount());

        tab.binding.tvSettingWifi.performClick();
        // The settings shortcut's intent is only recorded on the screen's shadow, so the test
        // reads it instead of a settings screen opening.
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertNotNull(settings);
        assertEquals(WifiManager.ACTION_PICK_WIFI_NETWORK, settings.getAction());
    }
}
