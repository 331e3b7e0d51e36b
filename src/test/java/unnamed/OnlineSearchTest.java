/*
 * Drives the hub's online video search and online photo search end to end under Robolectric. Two
 * system properties point the app at a VideoSiteStandIn and a PhotoSearchStandIn, each started on
 * a free port before every test. Each screen test follows the same path: open the screen through
 * MenuActivity's button and the YouTubeActivity it starts, type a query, and fire the IME search
 * action. It then waits for the adapter to fill, lays the RecyclerView out so rows exist, and taps
 * one. A cast is checked by building CastPhotoActivity from the started intent and reading what
 * StandInTv fetched. tearDown resets the shared DeviceConnectController and the properties so no
 * TV or URL leaks into the next test.
 */
package unnamed;

import static host.Waits.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.DeviceConnectController;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.activity.CastPhotoActivity;
import com.ralteza.screenmirroring.remotetv.videocast.activity.MenuActivity;
import com.ralteza.screenmirroring.remotetv.videocast.activity.YouTubeActivity;
import com.ralteza.screenmirroring.remotetv.videocast.viewmodel.RequestApiViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.PhotoSearchStandIn;
import standin.StandInTv;
import standin.VideoSiteStandIn;

/** The hub's online photos and video search: each finds items on its loopback stand-in and casts the picked one to the TV. */
@RunWith(RobolectricTestRunner.class)
public class OnlineSearchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final VideoSiteStandIn site;
    private final PhotoSearchStandIn photos;
    private StandInTv tv;

    /**
     * JUnit builds a new instance for every test method, so each test gets its own pair of
     * servers; they are only started in setUp.
     */
    public OnlineSearchTest() throws Exception {
        site = new VideoSiteStandIn();
        photos = new PhotoSearchStandIn();
    }

    @Before
    public void setUp() throws Exception {
        // start(0) binds a free port, and both properties are set before any activity is built, so
        // the screens opened later search the local servers.
        System.setProperty(Utils.SITE_PROPERTY, site.start(0).baseUrl());
        System.setProperty(RequestApiViewModel.API_PROPERTY, photos.start(0).searchUrl());
    }

    @After
    public void tearDown() throws Exception {
        // DeviceConnectController is a process-wide singleton, so a device connected by one test
        // would otherwise still be connected in the next.
        DeviceConnectController.getInstance().disconnect();
        System.clearProperty(Utils.SITE_PROPERTY);
        System.clearProperty(RequestApiViewModel.API_PROPERTY);
        site.stop();
        photos.stop();
        // tv stays null in tests that never call connectToStandInTv.
        if (tv != null) {
            tv.stop();
        }
    }

    private void connectToStandInTv() throws Exception {
        tv = new StandInTv("webOS TV").start(0);
        // Asks the TV for INFO, drops the first three characters of the reply and splits the rest
        // on tabs; that array is the device info ConnectableDevice needs.
        String[] info = new DeviceService("127.0.0.1", tv.getPort(), "").send("INFO").substring(3).split("\t");
        ConnectableDevice device = new ConnectableDevice("127.0.0.1", tv.getPort(), info);
        device.connect();
        // The device is handed to the controller only after isConnected is true, so the app never
        // sees a half-open connection.
        await(device::isConnected);
        DeviceConnectController.getInstance().setConnectableDevice(device);
    }

    /** Hub, the entry's button, then its screen on the YouTubeActivity the button opens. */
    private <T extends Fragment> T openFromHub(int button, Class<T> screen) {
        MenuActivity hub = Robolectric.buildActivity(MenuActivity.class).setup().get();
        hub.findViewById(button).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        // Both hub buttons open YouTubeActivity, and the button's intent decides which fragment
        // goes into frameYtb; screen.cast throws if a different fragment is there.
        assertEquals(YouTubeActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity host = Robolectric.buildActivity(YouTubeActivity.class, next).setup().get();
        return screen.cast(host.getSupportFragmentManager().findFragmentById(R.id.frameYtb));
    }

    /**
     * The same path as the keyboard's search key: the text is set first, then the editor action is
     * dispatched.
     */
    private static void search(EditText box, String query) {
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Robolectric runs no layout pass on its own here, so a fixed 1080 by 1920 measure and layout
     * makes the RecyclerView create its visible rows; without it getChildCount stays 0.
     */
    private static RecyclerView shown(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void foundVideoIsCastToTheTvAfterConnecting() throws Exception {
        VideoSearchFragment screen = openFromHub(R.id.btnVideoSearch, VideoSearchFragment.class);
        search(screen.binding.edtSearch, "cats");
        // Results arrive asynchronously, so the test polls until both items from the "cats" search
        // are in the adapter.
        await(() -> screen.adapter.getItemCount() == 2);
        RecyclerView list = shown(screen.binding.rlVideo);
        assertEquals(2, list.getChildCount());
        assertEquals("Cats playing piano", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Duration: 03:25", ((TextView) list.getChildAt(0).findViewById(R.id.tvDuration)).getText().toString());
        // With results present, the empty view is hidden.
        assertEquals(View.GONE, screen.binding.emptyBinding.root.getVisibility());

        // Not connected: the connect screen opens for a result, and the cast follows its RESULT_OK.
        list.getChildAt(1).performClick();
        // Only the class-name suffix is checked; the same intent is handed back in receiveResult
        // so the screen matches it to its own request.
        Intent connect = shadowOf(screen.hostActivity).getNextStartedActivityForResult().intent;
        assertTrue(connect.getComponent().getClassName().endsWith(".ConnectToTvActivity"));
        // The TV must be connected before RESULT_OK arrives, because the cast that follows needs a
        // connected device.
        connectToStandInTv();
        shadowOf(screen.hostActivity).receiveResult(connect, Activity.RESULT_OK, null);
        // The link-choice dialog appears asynchronously; this video offers exactly one link.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog links = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, links.getListView().getCount());
        // A null view with position 0 and id 0 is enough to select the first link.
        links.getListView().performItemClick(null, 0, 0);

        Intent cast = shadowOf(screen.hostActivity).getNextStartedActivity();
        assertEquals(CastPhotoActivity.class.getName(), cast.getComponent().getClassName());
        // A video cast carries action_pick 2, while the photo test expects 3; the path is the
        // second row's video id.
        assertEquals(2, cast.getIntExtra("action_pick", 0));
        assertEquals("c4tFunny02", cast.getStringExtra("action_send_path"));
        Robolectric.buildActivity(CastPhotoActivity.class, cast).setup();
        await(() -> tv.fetches.size() == 1);
        // The TV fetched /stream/c4tFunny02.mp4 from the site, and the body equals the bytes
        // VideoSiteStandIn.stream returns for that id.
        assertTrue(tv.fetches.get(0).url.endsWith("/stream/c4tFunny02.mp4"));
        assertArrayEquals(VideoSiteStandIn.stream("c4tFunny02"), tv.fetches.get(0).body);
    }

    @Test
    public void foundPhotoIsCastToTheConnectedTv() throws Exception {
        // Connecting first means the tap casts at once instead of opening the connect screen.
        connectToStandInTv();
        PhotoOnlineFragment screen = openFromHub(R.id.btnOnlinePhotos, PhotoOnlineFragment.class);
        search(screen.binding.edtSearch, "red");
        await(() -> screen.adapter.getItemCount() == 2);
        RecyclerView grid = shown(screen.binding.rlPhotoOnline);
        assertEquals(2, grid.getChildCount());

        // the first result is cast on the tap itself
        grid.getChildAt(0).performClick();
        Intent cast = shadowOf(screen.hostActivity).getNextStartedActivity();
        assertEquals(3, cast.getIntExtra("action_pick", 0));
        // The adapter item's path is the photo's URL, and the TV is expected to fetch exactly that
        // URL.
        String url = screen.adapter.getItem(0).path;
        assertEquals(url, cast.getStringExtra("action_send_path"));
        Robolectric.buildActivity(CastPhotoActivity.class, cast).setup();
        await(() -> tv.fetches.size() == 1);
        assertEquals(url, tv.fetches.get(0).url);
        assertEquals(200, tv.fetches.get(0).status);
        // ISO-8859-1 maps each byte to one char, so the first four body bytes can be compared with
        // the PNG signature.
        assertEquals("\u0089PNG", new String(tv.fetches.get(0).body, 0, 4, java.nio.charset.StandardCharsets.ISO_8859_1));
    }

    @Test
    public void oneExtractorAnswersEachQueryItIsGiven() {
        // The same extractor answers two different queries, so nothing from the first query is
        // reused for the second.
        SearchPageExtractor extractor = new SearchPageExtractor();
        assertEquals(2, extractor.fetchPage("cats").items.size());
        assertEquals("Dog learns to swim", extractor.fetchPage("dog").items.get(0).title);
    }

    @Test
    public void noMatchShowsTheEmptyViewAndAnEmptyQueryIsRefused() throws Exception {
        VideoSearchFragment videos = openFromHub(R.id.btnVideoSearch, VideoSearchFragment.class);
        search(videos.binding.edtSearch, "zebra");
        // The empty view is the only sign that a search with no match has ended, so the test waits
        // on it; the progress bar is hidden by then.
        await(() -> videos.binding.emptyBinding.root.getVisibility() == View.VISIBLE);
        assertEquals(0, videos.adapter.getItemCount());
        assertEquals(View.GONE, videos.binding.progressBar.getVisibility());

        // A second hub is built in the same test, so the photo screen starts with its own fresh
        // state.
        PhotoOnlineFragment photoScreen = openFromHub(R.id.btnOnlinePhotos, PhotoOnlineFragment.class);
        search(photoScreen.binding.edtSearch, "purple");
        await(() -> photoScreen.binding.emptyBinding.root.getVisibility() == View.VISIBLE);
        assertEquals(0, photoScreen.adapter.getItemCount());

        // Blank text is not searched: a toast asks for a word and nothing starts loading.
        search(photoScreen.binding.edtSearch, "   ");
        // The toast is checked right after the action, with no waiting, because a blank query must
        // be refused at once.
        assertEquals(app.getString(R.string.search_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, photoScreen.binding.progressBar.getVisibility());
        // The empty view from the earlier "purple" search stays visible, because the blank query
        // changes nothing.
        assertEquals(View.VISIBLE, photoScreen.binding.emptyBinding.root.getVisibility());
    }
}
