/*
 * Drives the app's connect flow for Robolectric tests. `open` clicks a control, checks that it
 * asked for `ConnectToTvActivity` for a result, and the constructor builds that activity from the
 * same intent and runs the discovery service it started. `tapTv` then clicks the single device
 * row, and `returnResult` feeds the finished activity's result back to the requesting screen.
 * Calls must come in that order: open, tapTv, returnResult. `openRemoteFromHub` and `remotePage`
 * reach the remote screen and the page its remote fragment currently holds.
 */
package host;

import static host.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.connectsdk.DeviceConnectService;
import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.activity.ConnectToTvActivity;
import com.ralteza.screenmirroring.remotetv.videocast.activity.MenuActivity;
import com.ralteza.screenmirroring.remotetv.videocast.activity.RemoteActivity;
import com.ralteza.screenmirroring.remotetv.videocast.fragment.RemoteFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ConnectToTvFragment;
import unnamed.ChannelListFragment;

/**
 * The remote screen from the hub, and the connect screen as a screen's connect control opens it for a result: its discovery runs over the TVs named in
 * connectsdk.tvs, the user taps the TV's row, and the result goes back to the screen that asked.
 */
public final class ConnectScreen {
    public final ConnectToTvActivity activity;
    private final ActivityController<ConnectToTvActivity> controller;
    public final ConnectToTvFragment deviceTab;
    /**
     * Kept with `request` so `returnResult` can deliver the result to the same screen and match it
     * to the original request.
     */
    private final Activity from;
    private final Intent request;

    private ConnectScreen(Activity from, Intent request) {
        this.from = from;
        this.request = request;
        controller = Robolectric.buildActivity(ConnectToTvActivity.class, request).setup();
        activity = controller.get();
        // The device tab is taken as the first fragment of the pager's adapter; the cast only
        // holds while the pager uses `ConnectToTvTabAdapter`.
        deviceTab = (ConnectToTvFragment) ((ConnectToTvActivity.ConnectToTvTabAdapter) activity.binding.vPagerScreen
                .getAdapter()).fragments.get(0);
        Intent discovery;
        // Started services are taken off the application's queue one by one until the
        // `DeviceConnectService` intent comes up, so other services started during setup are
        // skipped; the loop relies on setup having started that service.
        do {
            discovery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!DeviceConnectService.class.getName().equals(discovery.getComponent().getClassName()));
        // Robolectric records started services without running them, so the service is built and
        // given one start command here (flags 0, start id 1) to make discovery run.
        Robolectric.buildService(DeviceConnectService.class, discovery).create().startCommand(0, 1);
    }

    /** Taps the control on the screen and opens the connect screen it asks a result of. */
    public static ConnectScreen open(Activity from, int control) {
        from.findViewById(control).performClick();
        // The click must have started an activity for a result; a plain start leaves nothing here.
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(ConnectToTvActivity.class.getName(), request.getComponent().getClassName());
        return new ConnectScreen(from, request);
    }

    /** Hub, "TV remote": the remote screen. */
    public static RemoteActivity openRemoteFromHub() {
        MenuActivity hub = Robolectric.buildActivity(MenuActivity.class).setup().get();
        hub.findViewById(R.id.btnRemote).performClick();
        // The hub starts the remote screen with a plain start, not for a result, so the plain
        // queue is read.
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(RemoteActivity.class.getName(), next.getComponent().getClassName());
        RemoteActivity screen = Robolectric.buildActivity(RemoteActivity.class, next).setup().get();
        // Running the main looper lets work posted during setup finish before the screen is handed
        // to the test.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The page the remote screen's remote tab shows. */
    public static Fragment remotePage(RemoteActivity screen) {
        RemoteFragment remote = (RemoteFragment) screen.getSupportFragmentManager().findFragmentById(R.id.tag_remote_fragment);
        // The child fragments hold a `ChannelListFragment` beside the shown page, so the first
        // other fragment is returned, or null when there is none.
        for (Fragment page : remote.getChildFragmentManager().getFragments()) {
            if (!(page instanceof ChannelListFragment)) {
                return page;
            }
        }
        return null;
    }

    /** Taps the one TV row once discovery lists it. */
    public void tapTv() throws InterruptedException {
        // Rows appear as discovery reports the TV; the wait runs the main looper meanwhile and
        // fails after its timeout if the count never becomes exactly one.
        await(() -> deviceTab.binding.rlDevice.getChildCount() == 1);
        deviceTab.binding.rlDevice.getChildAt(0).performClick();
    }

    /** Once the connect screen closes, hands its result to the screen that opened it, and ends it as Android does. */
    public void returnResult() throws InterruptedException {
        // The result is only complete once the activity is finishing, so it is read after that.
        await(activity::isFinishing);
        // `receiveResult` hands the code and data to the opener as its activity result, paired
        // with the original request.
        shadowOf(from).receiveResult(request, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        // The activity is taken down its lifecycle explicitly, since Robolectric does not destroy
        // a finished activity by itself.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
