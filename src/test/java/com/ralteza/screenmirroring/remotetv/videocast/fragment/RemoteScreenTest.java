/*
 * Tests the TV remote screen opened from the hub, connecting TV servers on loopback through its
 * connect button. connectFromScreen starts a StandInTv under a discovery service name and points
 * DiscoveryManager.TVS_PROPERTY at its port, so the remote page chosen after connecting depends on
 * that name. Key presses, trackpad moves and app launches are then read from lists the servers
 * record. Servers for each make are reached through port system properties. Each connection is
 * dropped with DeviceConnectController's disconnect, so the next one starts from no TV.
 */
package com.ralteza.screenmirroring.remotetv.videocast.fragment;

import static host.ConnectScreen.openRemoteFromHub;
import static host.ConnectScreen.remotePage;
import static host.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.DeviceConnectController;
import com.connectsdk.discovery.DiscoveryManager;
import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.activity.RemoteActivity;
import com.ralteza.screenmirroring.remotetv.videocast.view.LockViewpager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import host.ConnectScreen;
import standin.FireTvStandIn;
import standin.RokuStandIn;
import standin.SamsungTvStandIn;
import standin.SonyTvStandIn;
import standin.StandInTv;
import unnamed.ConnectManager;
import unnamed.FireTvRemoteFragment;
import unnamed.RemoteLgFragment;
import unnamed.RemoteSamsungFragment;
import unnamed.RokuRemoteFragment;
import unnamed.SonyConnectionManager;
import unnamed.SonyRemoteFragment;
import unnamed.TvAppManager;

/** The TV remote screen from the hub, with stand-in TVs on loopback connected from its connect button. */
@RunWith(RobolectricTestRunner.class)
public class RemoteScreenTest {
    /**
     * Holds the StandInTv from the latest connectFromScreen call; pressUp replaces it for each
     * make, and tearDown stops the last one.
     */
    private StandInTv tv;

    @After
    public void tearDown() throws Exception {
        // Disconnects first, so the controller no longer holds a link to a server that is about to
        // stop.
        DeviceConnectController.getInstance().disconnect();
        System.clearProperty(DiscoveryManager.TVS_PROPERTY);
        if (tv != null) {
            tv.stop();
        }
    }

    @Test
    public void withNoTvTheRokuPageSaysSoAndAnLgConnectedFromTheScreenGetsItsKeysTrackpadAndApps() throws Exception {
        RemoteActivity screen = openRemoteFromHub();
        // With no TV connected the screen opens on the Roku page, and a key press only shows the
        // disconnect toast.
        assertEquals(RokuRemoteFragment.class, remotePage(screen).getClass());
        screen.findViewById(R.id.btnUp).performClick();
        assertEquals(screen.getString(R.string.error_disconnect), ShadowToast.getTextOfLatestToast());

        // The service name decides the page: "webOS TV" leads to RemoteLgFragment.
        connectFromScreen(screen, "webOS TV");
        assertEquals(RemoteLgFragment.class, remotePage(screen).getClass());
        assertEquals(screen.getString(R.string.remote_lg), ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        screen.findViewById(R.id.rlt_remote_up).performClick();
        screen.findViewById(R.id.rlt_remote_ok).performClick();
        screen.findViewById(R.id.rlt_remote_volume_up).performClick();
        // Up and OK arrive as keys and volume up arrives as a command, so the wait checks both
        // lists before the order of the keys is asserted.
        await(() -> tv.keys.size() == 2 && tv.commands.contains("VOLUME_UP"));
        assertEquals("[UP, OK]", tv.keys.toString());

        screen.findViewById(R.id.tvTrackPad).performClick();
        ViewGroup pages = screen.findViewById(R.id.tag_track_pad);
        assertEquals(View.VISIBLE, pages.getVisibility());
        View pad = pages.getChildAt(0);
        // First a diagonal drag of 30 by 40 pixels, then a touch with no movement, which the pad
        // is expected to send as a click.
        touch(pad, MotionEvent.ACTION_DOWN, 100, 100);
        touch(pad, MotionEvent.ACTION_MOVE, 130, 140);
        touch(pad, MotionEvent.ACTION_UP, 130, 140);
        touch(pad, MotionEvent.ACTION_DOWN, 50, 50);
        touch(pad, MotionEvent.ACTION_UP, 50, 50);
        // A drag along one axis moves the pointer along it, and its release is no click
        touch(pad, MotionEvent.ACTION_DOWN, 100, 100);
        touch(pad, MotionEvent.ACTION_MOVE, 150, 100);
        touch(pad, MotionEvent.ACTION_UP, 150, 100);
        // Three pointer messages are expected: the diagonal drag as MOVE 42.0 58.0, the tap as
        // CLICK, and the 50 pixel horizontal drag as MOVE 74.0 0.0. Moves are therefore not passed
        // on pixel for pixel, and only startsWith is checked because each message may go on after
        // these values.
        await(() -> tv.pointer.size() == 3);
        assertTrue(tv.pointer.get(0), tv.pointer.get(0).startsWith("MOVE 42.0 58.0"));
        assertEquals("CLICK", tv.pointer.get(1));
        assertTrue(tv.pointer.get(2), tv.pointer.get(2).startsWith("MOVE 74.0 0.0"));

        // The channel tab lists the TV's apps; a tap launches one
        ((LockViewpager) screen.findViewById(R.id.vPagerRemote)).setCurrentItem(1);
        RecyclerView list = screen.findViewById(R.id.rlChannel);
        // The adapter is set or filled once the TV answers, so the wait is for both an adapter and
        // exactly two rows; position 1 is the second app.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View row = row(list, 1);
        assertEquals("Netflix", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        row.performClick();
        await(() -> tv.launches.contains("netflix"));
    }

    @Test
    public void eachOtherMakeConnectedFromTheScreenShowsItsOwnPageAndAKeyReachesItsTv() throws Exception {
        SamsungTvStandIn samsung = SamsungTvStandIn.start(0);
        SonyTvStandIn sony = SonyTvStandIn.start(0, "0000");
        RokuStandIn roku = RokuStandIn.start(0);
        FireTvStandIn fire = FireTvStandIn.start(0);
        // Each manager reads its port from these properties, so keys and launches go to the
        // servers started just above on whatever ports they were given.
        System.setProperty(ConnectManager.PORT_PROPERTY, String.valueOf(samsung.getPort()));
        System.setProperty(SonyConnectionManager.PORT_PROPERTY, String.valueOf(sony.getPort()));
        System.setProperty("roku.port", String.valueOf(roku.getPort()));
        System.setProperty("firetv.port", String.valueOf(fire.getPort()));
        try {
            // Apps and inputs are set up before any page opens, so they are there when each
            // channel tab asks for them.
            samsung.apps.put("111299001912", "YouTube");
            sony.inputs.put("extInput:hdmi?port=1", "HDMI 1");
            sony.apps.put("com.sony.dtv.youtube", "YouTube");
            // Each page's channel tab lists that TV's own apps or sources; tapping the first launches it
            pressUp("Samsung", RemoteSamsungFragment.class, R.id.ll_remote_up_ss,
                    () -> ConnectManager.getInstance().connected, () -> samsung.keys.contains("KEY_UP"),
                    "YouTube", 1, () -> samsung.launches.contains("111299001912"));
            pressUp("Sony", SonyRemoteFragment.class, R.id.ll_remoteSonyUp,
                    () -> SonyConnectionManager.getInstance().connected, () -> sony.keys.size() == 1,
                    "HDMI 1", 2, () -> sony.launches.contains("extInput:hdmi?port=1"));
            // Roku has no link flag to wait on, so its linked check is always true.
            pressUp("Roku", RokuRemoteFragment.class, R.id.btnUp, () -> true, () -> roku.keys.contains("Up"),
                    "Netflix", 3, () -> roku.launches.contains("12"));
            // The Fire TV list's first title and row count come from TvAppManager.APP_LIST, so the
            // test follows that list rather than fixed values.
            pressUp("FireTV", FireTvRemoteFragment.class, R.id.btnUp,
                    () -> TvAppManager.getInstance().connected, () -> fire.commands.contains("input keyevent 19"),
                    TvAppManager.APP_LIST.get(0).name, TvAppManager.APP_LIST.size(),
                    () -> fire.commands.contains("am start -n " + TvAppManager.APP_LIST.get(0).component));
        } finally {
            // The finally block stops every server and clears every port property even if one make
            // fails, so no later test connects to a closed port.
            samsung.stop();
            sony.stop();
            roku.stop();
            fire.stop();
            System.clearProperty(ConnectManager.PORT_PROPERTY);
            System.clearProperty(SonyConnectionManager.PORT_PROPERTY);
            System.clearProperty("roku.port");
            System.clearProperty("firetv.port");
        }
    }

    /**
     * Opens the remote with no TV, connects a stand-in TV of the make from its connect button, presses up once its
     * link is ready, then checks the channel tab's rows and taps the first.
     */
    private void pressUp(String service, Class<?> page, int upId, BooleanSupplier linked, BooleanSupplier received,
            String firstTitle, int rows, BooleanSupplier launched) throws Exception {
        // Each make starts from a fresh remote screen with no TV.
        RemoteActivity screen = openRemoteFromHub();
        connectFromScreen(screen, service);
        assertEquals(page, remotePage(screen).getClass());
        // Waits for the make's link before pressing, so the key press is sent over it.
        await(linked);
        screen.findViewById(upId).performClick();
        await(received);
        ((LockViewpager) screen.findViewById(R.id.vPagerRemote)).setCurrentItem(1);
        RecyclerView list = screen.findViewById(R.id.rlChannel);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        View row = row(list, 0);
        assertEquals(firstTitle, ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        row.performClick();
        await(launched);
        // Disconnects and stops here so the next make's connectFromScreen starts from no TV, after
        // which tv is replaced.
        DeviceConnectController.getInstance().disconnect();
        tv.stop();
    }

    /** Starts a stand-in TV with that service name and connects it through the remote screen's connect button. */
    private void connectFromScreen(RemoteActivity screen, String service) throws Exception {
        // start(0) takes a free port, so the discovery property carries the port actually bound.
        tv = new StandInTv(service).start(0);
        System.setProperty(DiscoveryManager.TVS_PROPERTY, "127.0.0.1:" + tv.getPort());
        ConnectScreen connect = ConnectScreen.open(screen, R.id.tvConnect);
        // The connect screen must have been opened in TV-remote mode by the remote's connect
        // button.
        assertTrue(connect.activity.getIntent().getBooleanExtra("is_tv_remote", false));
        connect.tapTv();
        connect.returnResult();
        // The connect screen hands RESULT_OK back to the remote, and the page assertions that
        // follow in the callers depend on it.
        assertEquals(Activity.RESULT_OK, shadowOf(connect.activity).getResultCode());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now and meta state is 0; recycle returns the event to
        // the pool after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static View row(RecyclerView list, int position) {
        // Forces a measure and layout at 1080 by 1920 so the RecyclerView binds holders for its
        // rows; without a layout pass, findViewHolderForAdapterPosition returns null and itemView
        // would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
