/*
 * Runs CastVideoFragment against two videos inserted into MediaScanTest.MediaProvider. One test
 * connects to a StandInTv over loopback, picks the newest video, and checks the byte-range fetch,
 * the playback commands, the seeks and the shutdown. The other sets ConnectionState connected,
 * then checks the JSON messages put on MessageBus and the position a WebMessageEvent shows.
 * DeviceConnectController and ConnectionState are singletons and WebUtils reads a system property,
 * so tearDown resets all three and stops the TV.
 */
package unnamed;

import static host.Waits.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.DeviceConnectController;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.activity.CastPhotoActivity;
import com.ralteza.screenmirroring.remotetv.videocast.activity.ConnectToTvActivity;
import com.ralteza.screenmirroring.remotetv.videocast.activity.PickActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.Disposable;
import standin.StandInTv;

/** The video cast screen: from the pick screen to the stand-in TV, and over the TV-browser route. */
@RunWith(RobolectricTestRunner.class)
public class CastVideoTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInTv tv;
    private File newer;
    private File older;

    @Before
    public void setUp() throws Exception {
        System.setProperty(WebUtils.HOST_PROPERTY, "127.0.0.1");
        Robolectric.setupContentProvider(MediaScanTest.MediaProvider.class, MediaStore.AUTHORITY);
        // The date_added values 1 and 2 put newer first in the newest-first pick grid.
        older = video("older.mp4", 1, "the older video's bytes");
        newer = video("newer.mp4", 2, "the newer video's bytes, a few more");
    }

    @After
    public void tearDown() throws Exception {
        DeviceConnectController.getInstance().disconnect();
        ConnectionState.getInstance().connected = false;
        System.clearProperty(WebUtils.HOST_PROPERTY);
        if (tv != null) {
            tv.stop();
        }
    }

    /**
     * Writes the bytes to a real file and inserts a video row pointing at it, with its real size
     * and a 60 000 ms duration that the screen later reports.
     */
    private File video(String name, long added, String bytes) throws Exception {
        File dir = new File(storage.getRoot(), "Movies");
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), bytes.getBytes());
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("_display_name", name);
        row.put("_size", file.length());
        row.put("date_added", added);
        row.put("duration", 60000);
        app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    private static CastVideoFragment screenOf(FragmentActivity host) {
        return (CastVideoFragment) host.getSupportFragmentManager().findFragmentByTag(CastVideoFragment.class.getName());
    }

    @Test
    public void pickedVideoPlaysOnTheTvAndFollowsItsControls() throws Exception {
        tv = new StandInTv("webOS TV").start(0);
        // Asks the TV for its info over DeviceService, drops the reply's first three characters
        // and splits the rest on tabs into the fields ConnectableDevice takes.
        String[] info = new DeviceService("127.0.0.1", tv.getPort(), "").send("INFO").substring(3).split("\t");
        ConnectableDevice device = new ConnectableDevice("127.0.0.1", tv.getPort(), info);
        device.connect();
        await(device::isConnected);
        DeviceConnectController.getInstance().setConnectableDevice(device);

        // The hub's "Cast videos" opens the pick screen on the phone's videos; the newest is first.
        FragmentActivity pick = Robolectric.buildActivity(PickActivity.class,
                new Intent(app, PickActivity.class).putExtra("action_pick", 1)).setup().get();
        RecyclerView grid = pick.findViewById(R.id.rlSelectImage);
        // The rows load off the main thread, so the test waits for the adapter before laying out
        // the grid; without the layout no view holder exists.
        await(() -> grid.getAdapter().getItemCount() == 2);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click only starts CastPhotoActivity through an intent, which Robolectric records, so
        // the test builds that activity from the same intent.
        Intent cast = shadowOf(pick).getNextStartedActivity();
        ActivityController<CastPhotoActivity> shown = Robolectric.buildActivity(CastPhotoActivity.class, cast).setup();
        CastVideoFragment screen = screenOf(shown.get());
        CastVideoBinding ui = screen.binding;

        ui.ivTogether.performClick();
        // The first play click makes the TV fetch the file. The wait holds until the screen has
        // taken the 60 000 ms duration and marked playback active.
        await(() -> screen.totalDuration == 60000 && screen.isPlaybackActive);
        StandInTv.Fetch fetch = tv.fetches.get(0);
        assertTrue(fetch.url.endsWith(newer.getPath()));
        // The TV asks for an open range from byte 0, and the phone answers 206 Partial Content
        // with every byte of the newer video.
        assertEquals("bytes=0-", fetch.range);
        assertEquals(206, fetch.status);
        assertArrayEquals(Files.readAllBytes(newer.toPath()), fetch.body);

        ui.ivTogether.performClick();
        await(() -> tv.commands.contains("PAUSE"));
        ui.ivTogether.performClick();
        await(() -> tv.commands.contains("RESUME"));
        ui.fastForwardButton.performClick();
        // Fast-forward early in playback moves 10 s on, so the seek lands between 10 000 and 19
        // 999 ms. The stream runs over a copy because the TV keeps appending commands.
        await(() -> tv.commands.contains("FASTFORWARD") && List.copyOf(tv.commands).stream().anyMatch(c -> c.matches("SEEK 1\\d{4}")));

        // Calls the listener's start and stop around setProgress, as a drag would; the TV then
        // gets SEEK 30000.
        screen.seekBarListener.onStartTrackingTouch(ui.seekbarProcess);
        ui.seekbarProcess.setProgress(30000);
        screen.seekBarListener.onStopTrackingTouch(ui.seekbarProcess);
        await(() -> tv.commands.contains("SEEK 30000"));
        // Only the TV's position reports set this text: 30 s on after the seek.
        await(() -> ui.tvProcess.getText().toString().matches("00:3\\d"));

        // Back from the connect screen the duration is unknown again; fast-forward still goes 10 s on.
        screen.onActivityResult(500, Activity.RESULT_OK, null);
        ui.fastForwardButton.performClick();
        // The three seeks are the first fast-forward, the drag and this one. This one starts from
        // about 30 s, so it lands between 40 000 and 49 999 ms.
        await(() -> List.copyOf(tv.commands).stream().filter(c -> c.startsWith("SEEK")).count() == 3);
        assertTrue(List.copyOf(tv.commands).stream().filter(c -> c.startsWith("SEEK")).reduce((a, b) -> b).get().matches("SEEK 4\\d{4}"));

        ui.nextButton.performClick();
        // Next moves to the older video, the second row, which the TV fetches as its second file.
        await(() -> tv.fetches.size() == 2);
        assertTrue(tv.fetches.get(1).url.endsWith(older.getPath()));

        // Leaving the screen ends the position polling and the phone's file server.
        shown.pause().stop().destroy();
        // The first pause lets in-flight polls finish. The count then staying flat over 2.5 s
        // shows that polling has stopped.
        Thread.sleep(500);
        int polled = tv.commands.size();
        Thread.sleep(2500);
        assertEquals(polled, tv.commands.size());
        // A refused connection on the screen's server port means its file server has closed.
        assertThrows(IOException.class, () -> new Socket("127.0.0.1", screen.serverPort).close());
    }

    @Test
    public void browserRouteSendsCommandsAndShowsThePositionThePageReports() throws Exception {
        Intent cast = new Intent(app, CastPhotoActivity.class).putExtra("action_pick", 1)
                .putExtra("action_send_path", newer.getPath()).putExtra("action_duration_tv", 60000L);
        FragmentActivity host = Robolectric.buildActivity(CastPhotoActivity.class, cast).setup().get();
        CastVideoFragment screen = screenOf(host);
        // With neither the TV nor the browser connected, a control opens the connect screen.
        screen.binding.ivTogether.performClick();
        assertEquals(ConnectToTvActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // With the flag set directly, controls go out on MessageBus, and the subscriber collects
        // every message sent while it is subscribed.
        ConnectionState.getInstance().connected = true;
        List<Object> sent = new CopyOnWriteArrayList<>();
        Disposable subscription = MessageBus.Holder.INSTANCE.subject.subscribe(sent::add);
        screen.binding.ivTogether.performClick();
        screen.binding.ivTogether.performClick();
        subscription.dispose();
        String url = "http://127.0.0.1:" + screen.serverPort + newer.getPath();
        // The first click sends command 9 with the file's URL on the screen's server port; the
        // second sends command 2 with no URL.
        assertEquals(List.of("{\"command\":9,\"type\":1,\"url\":" + JSONObject.quote(url) + "}", "{\"command\":2,\"type\":1}"), sent);

        EventBus.getDefault().post(new WebMessageEvent(1, "{\"position\":42,\"duration\":60}"));
        // The report arrives through EventBus; idling the looper lets the screen turn position 42
        // into the text 00:42.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:42", screen.binding.tvProcess.getText().toString());
    }
}
