/*
 * Each test starts an `AndroidTvStandIn` on a free port for the remote protocol and a `StandInTv`
 * for discovery, and points the app at them through system properties. `ANDROID_TV_PORT_PROPERTY`
 * carries the control port and `TVS_PROPERTY` the discovery address. The tests drive the real
 * screens through ConnectScreen, answer the pairing dialog with the code the TV recorded, and
 * check what the TV received by request type. The TvRemoteClient singleton is reset before each
 * test, and after each one the client and controller are disconnected, the properties cleared and
 * both servers closed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static host.ConnectScreen.openRemoteFromHub;
import static host.ConnectScreen.remotePage;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.connectsdk.DeviceConnectController;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.DeviceService;
import com.google.polo.wire.protobuf.RemoteProto;
import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.activity.RemoteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.BufferOverflowException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import host.ConnectScreen;
import standin.AndroidTvStandIn;
import standin.StandInTv;

/**
 * The Android TV remote against the loopback stand-in TV, connected from the remote screen's connect button:
 * pairing with the code the TV shows, keys as key_inject, the stored certificate on the next connect, and a wrong
 * code.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidTvRemoteTest {
    private AndroidTvStandIn tv;
    /** The same TV as the Connect SDK discovers it. */
    private StandInTv discovered;

    @Before
    public void startTv() throws Exception {
        // Port 0 binds a free port; the chosen one is read back from `tv.port`.
        tv = AndroidTvStandIn.start(0);
        discovered = new StandInTv("AndroidTV2").start(0);
        System.setProperty(DeviceService.ANDROID_TV_PORT_PROPERTY, String.valueOf(tv.port));
        System.setProperty(DiscoveryManager.TVS_PROPERTY, "127.0.0.1:" + discovered.getPort());
        // Dropping the singleton makes the screens build a new client that sees the properties
        // just set.
        TvRemoteClient.instance = null;
    }

    @After
    public void stopTv() throws Exception {
        // Runs the task on the test thread, so the client is disconnected before the servers
        // close.
        new DisconnectTask(TvRemoteClient.getInstance(RuntimeEnvironment.getApplication())).run();
        DeviceConnectController.getInstance().disconnect();
        System.clearProperty(DeviceService.ANDROID_TV_PORT_PROPERTY);
        System.clearProperty(DiscoveryManager.TVS_PROPERTY);
        tv.close();
        discovered.stop();
    }

    @Test
    public void pairsWithTheShownCodeSendsKeysAndReconnectsWithoutPairing() throws Exception {
        RemoteActivity remote = openRemoteFromHub();
        ConnectScreen connect = ConnectScreen.open(remote, R.id.tvConnect);
        connect.tapTv();
        Dialog dialog = awaitPairingDialog();
        // `lastCode` is the code the TV generated for this pairing, so entering it should succeed.
        enterCode(dialog, tv.lastCode);
        TvRemoteClient client = TvRemoteClient.getInstance(remote);
        await(client::isConnected);
        // Waits for exactly one configure message, so the session is set up before the connect
        // screen's result is taken.
        await(() -> messages(RemoteProto.RemoteMessage.RequestCase.CONFIGURE).size() == 1);
        connect.returnResult();
        assertEquals(Activity.RESULT_OK, shadowOf(connect.activity).getResultCode());

        // The remote screen shows the Android TV page; its Up goes to the TV as a key down and up
        assertEquals(RemoteAtvFragment.class, remotePage(remote).getClass());
        remote.findViewById(R.id.ll_remoteSonyUp).performClick();
        await(() -> messages(RemoteProto.RemoteMessage.RequestCase.KEYINJECT).size() == 2);
        List<RemoteProto.RemoteMessage> keys = messages(RemoteProto.RemoteMessage.RequestCase.KEYINJECT);
        assertEquals(KeyEvent.KEYCODE_DPAD_UP, keys.get(0).getKeyInject().getKeyCode());
        assertEquals(1, keys.get(0).getKeyInject().getDirection());
        assertEquals(KeyEvent.KEYCODE_DPAD_UP, keys.get(1).getKeyInject().getKeyCode());
        assertEquals(2, keys.get(1).getKeyInject().getDirection());
        // The TV goes away: the client is no longer connected
        tv.dropConnections();
        await(() -> !client.isConnected());

        // After a restart (a new client, no TV chosen) the paired certificate is read back: no pairing. This link
        // goes through a relay that can break it.
        ServerSocket relay = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        // The next connection goes to the relay port, so its link can be broken from here later.
        System.setProperty(DeviceService.ANDROID_TV_PORT_PROPERTY, String.valueOf(relay.getLocalPort()));
        // The future yields the phone's side of the relayed link once the app connects.
        FutureTask<Socket> link = new FutureTask<>(() -> relay(relay.accept(), tv.port));
        new Thread(link).start();
        // The old client, the singleton and the controller's connection are all cleared to mimic a
        // fresh start with no TV chosen.
        new DisconnectTask(client).run();
        TvRemoteClient.instance = null;
        DeviceConnectController.getInstance().disconnect();
        // Clearing recorded dialogs lets the null check below see only dialogs opened by the
        // reconnect.
        ShadowDialog.reset();
        ConnectScreen again = ConnectScreen.open(remote, R.id.tvConnect);
        again.tapTv();
        // No dialog is answered here: the connect screen must finish on its own using the stored
        // certificate.
        again.returnResult();
        assertEquals(Activity.RESULT_OK, shadowOf(again.activity).getResultCode());
        assertTrue(TvRemoteClient.getInstance(remote).isConnected());
        // Two control connections, the first and the relayed one, but the pairing count stays at
        // 1.
        assertEquals(2, tv.connections.get());
        assertEquals(1, tv.pairingRequests.get());
        assertNull(ShadowDialog.getLatestDialog());
        // A link that breaks (reset: every read now fails) ends the connection too
        Socket phoneSide = link.get(10, TimeUnit.SECONDS);
        // Closing the listening socket leaves the accepted link open; only the close below breaks
        // it.
        relay.close();
        // Linger on with timeout 0 makes `close` abort the connection with a reset instead of an
        // orderly end.
        phoneSide.setSoLinger(true, 0);
        phoneSide.close();
        await(() -> !TvRemoteClient.getInstance(remote).isConnected());
    }

    @Test
    public void aPacketTooLongForTheBufferLeavesItToOtherThreads() throws Exception {
        PacketBuilder builder = new PacketBuilder();
        // A 70000-character payload overflows the builder's buffer and throws.
        assertThrows(BufferOverflowException.class, () -> builder.buildPacket(1, 1, (byte) 32, (byte) 3, "x".repeat(70000)));
        // The second build runs on another thread with a 10 s limit, so a builder left stuck by
        // the overflow fails the test instead of hanging it.
        FutureTask<byte[]> other = new FutureTask<>(() -> builder.buildSequencedPacket(0, KeyEvent.KEYCODE_DPAD_UP));
        new Thread(other).start();
        assertEquals(20, other.get(10, TimeUnit.SECONDS).length);
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        ConnectScreen connect = ConnectScreen.open(openRemoteFromHub(), R.id.tvConnect);
        connect.tapTv();
        Dialog dialog = awaitPairingDialog();
        String code = tv.lastCode;
        // Only the last of six characters changes, to 1 if it was 0 and to 0 otherwise; for
        // example, "123450" becomes "123451".
        enterCode(dialog, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        String failed = RuntimeEnvironment.getApplication().getString(R.string.error_disconnect);
        await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(TvRemoteClient.getInstance(connect.activity).isConnected());
        // The connect screen stays open and the TV counts no control connection after the refused
        // code.
        assertFalse(connect.activity.isFinishing());
        assertEquals(0, tv.connections.get());
    }

    private Dialog awaitPairingDialog() throws InterruptedException {
        // All three must hold together: a dialog, a code generated on the TV, and an input field
        // already in the dialog's view tree.
        await(() -> ShadowDialog.getLatestDialog() != null && tv.lastCode != null
                && findEditText(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        return ShadowDialog.getLatestDialog();
    }

    private void enterCode(Dialog dialog, String code) {
        findEditText(dialog.getWindow().getDecorView()).setText(code);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work the positive button posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search returning the first EditText found, or null when the tree has none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // The loop condition also stops at once for a view that is not a ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private List<RemoteProto.RemoteMessage> messages(RemoteProto.RemoteMessage.RequestCase type) {
        List<RemoteProto.RemoteMessage> found = new ArrayList<>();
        // The TV's threads append to `received`, so the list is read under its lock.
        synchronized (tv.received) {
            for (RemoteProto.RemoteMessage message : tv.received) {
                if (message.getRequestCase() == type) {
                    found.add(message);
                }
            }
        }
        return found;
    }

    /** Passes the phone's connection on to the TV's control port and back; returns the phone's side. */
    private static Socket relay(Socket phone, int tvPort) throws IOException {
        // Two pump threads each copy one direction until their stream ends or fails, so closing
        // the phone's side breaks both directions.
        Socket tvSide = new Socket("127.0.0.1", tvPort);
        pump(phone, tvSide);
        pump(tvSide, phone);
        return phone;
    }

    private static void pump(Socket from, Socket to) {
        new Thread(() -> {
            try {
                from.getInputStream().transferTo(to.getOutputStream());
            } catch (IOException ignored) {
                // The link is broken
            }
        }).start();
    }

    /**
     * Polls every 20 ms for up to 30000 ms, running the main looper between checks.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
