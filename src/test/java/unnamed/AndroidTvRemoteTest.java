package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.polo.wire.protobuf.RemoteProto;
import com.miracast.screen.mirroring.remote.casttotv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.AndroidTvStandIn;

/**
 * The Android TV remote against the loopback stand-in TV: pairing with the code the TV shows,
 * keys as key_inject, the stored certificate on the next connect, and a wrong code.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidTvRemoteTest {
    private AndroidTvStandIn tv;

    @Before
    public void startTv() throws Exception {
        tv = AndroidTvStandIn.start(0);
        TvRemoteClient.instance = null;
    }

    @After
    public void stopTv() throws Exception {
        new DisconnectTask(TvRemoteClient.getInstance(RuntimeEnvironment.getApplication())).run();
        tv.close();
    }

    @Test
    public void pairsWithTheShownCodeSendsKeysAndReconnectsWithoutPairing() throws Exception {
        BaseFragment3 screen = openScreen();
        TvRemoteClient client = connect(screen);
        Dialog dialog = awaitPairingDialog();
        enterCode(dialog, tv.lastCode);
        await(client::isConnected);
        await(() -> messages(RemoteProto.RemoteMessage.RequestCase.CONFIGURE).size() == 1);
        await(screen.hostActivity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen.hostActivity).getResultCode());

        new SendKeyTask(client, KeyEvent.KEYCODE_DPAD_UP).run();
        await(() -> messages(RemoteProto.RemoteMessage.RequestCase.KEYINJECT).size() == 2);
        List<RemoteProto.RemoteMessage> keys = messages(RemoteProto.RemoteMessage.RequestCase.KEYINJECT);
        assertEquals(KeyEvent.KEYCODE_DPAD_UP, keys.get(0).getKeyInject().getKeyCode());
        assertEquals(1, keys.get(0).getKeyInject().getDirection());
        assertEquals(KeyEvent.KEYCODE_DPAD_UP, keys.get(1).getKeyInject().getKeyCode());
        assertEquals(2, keys.get(1).getKeyInject().getDirection());

        // A new client (as after a restart) reads the paired certificate back from the app's files
        new DisconnectTask(client).run();
        TvRemoteClient.instance = null;
        ShadowDialog.reset();
        TvRemoteClient next = connect(openScreen());
        await(() -> next.isConnected() && tv.connections.get() == 2);
        assertEquals(1, tv.pairingRequests.get());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        BaseFragment3 screen = openScreen();
        TvRemoteClient client = connect(screen);
        Dialog dialog = awaitPairingDialog();
        String code = tv.lastCode;
        enterCode(dialog, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        String failed = RuntimeEnvironment.getApplication().getString(R.string.error_disconnect);
        await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(client.isConnected());
        assertFalse(screen.hostActivity.isFinishing());
        assertEquals(0, tv.connections.get());
    }

    private BaseFragment3 openScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseFragment3 fragment = new BaseFragment3();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "connect").commitNow();
        return fragment;
    }

    /** What the connect screen does once the TV is chosen (ChannelFragmentBase.startCasting). */
    private TvRemoteClient connect(BaseFragment3 screen) {
        TvRemoteClient client = TvRemoteClient.getInstance(screen.hostActivity);
        client.listener = new PairingController(screen);
        client.host = "127.0.0.1";
        client.port = tv.port;
        client.protocolBuffers = true;
        if (client.handlerThread == null) {
            client.handlerThread = new HandlerThread("unimote-handler-thread");
            client.handlerThread.start();
            client.handler = new Handler(client.handlerThread.getLooper());
        }
        new Thread(new KeystoreTask(client), "thread-keystore-manager").start();
        return client;
    }

    private Dialog awaitPairingDialog() throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && tv.lastCode != null);
        return ShadowDialog.getLatestDialog();
    }

    private void enterCode(Dialog dialog, String code) {
        findEditText(dialog.getWindow().getDecorView()).setText(code);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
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
        synchronized (tv.received) {
            for (RemoteProto.RemoteMessage message : tv.received) {
                if (message.getRequestCase() == type) {
                    found.add(message);
                }
            }
        }
        return found;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
