/*
 * Tests the hub's "Cast photos" flow from the phone's media to the TV. Photos are written to a
 * TemporaryFolder and inserted as rows into MediaScanTest.MediaProvider, which is registered under
 * MediaStore's authority. The pick screen then lists them once its scan is done. A TV is found
 * through DiscoveryManager by naming its loopback address in DiscoveryManager.TVS_PROPERTY. Each
 * cast shows up as one entry in StandInTv.fetches, so the test counts fetches and compares their
 * bodies with the file bytes. tearDown disconnects the shared controller and clears both
 * properties.
 */
package unnamed;

import static host.Waits.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.DeviceConnectController;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.activity.CastPhotoActivity;
import com.ralteza.screenmirroring.remotetv.videocast.activity.ConnectToTvActivity;
import com.ralteza.screenmirroring.remotetv.videocast.activity.MenuActivity;
import com.ralteza.screenmirroring.remotetv.videocast.activity.PickActivity;
import com.ralteza.screenmirroring.remotetv.videocast.viewmodel.MainViewModel;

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
import java.nio.file.Files;
import java.time.Duration;

import standin.StandInTv;

/** The hub's "Cast photos": the phone's photos in the pick grid, and each shown photo cast to the stand-in TV. */
@RunWith(RobolectricTestRunner.class)
public class PhotoCastTest {
    /**
     * TemporaryFolder creates a fresh directory for each test and deletes it afterwards, so photo
     * files never carry over between tests.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private MediaScanTest.MediaProvider store;
    private StandInTv tv;

    @Before
    public void setUp() {
        // A new provider is registered for every test, so MediaStore queries start empty;
        // noPhotosShowsTheEmptyView depends on that.
        store = Robolectric.setupContentProvider(MediaScanTest.MediaProvider.class, MediaStore.AUTHORITY);
        System.setProperty(WebUtils.HOST_PROPERTY, "127.0.0.1");
    }

    @After
    public void tearDown() throws Exception {
        DeviceConnectController.getInstance().disconnect();
        System.clearProperty(WebUtils.HOST_PROPERTY);
        System.clearProperty(DiscoveryManager.TVS_PROPERTY);
        if (tv != null) {
            tv.stop();
        }
    }

    /** A photo file in MediaStore; its bytes tell it apart. */
    private File photo(String name, long added) throws Exception {
        File file = storage.newFile(name);
        // The contents end with the file name, so every photo's bytes differ and a fetch body
        // shows which photo was cast.
        Files.write(file.toPath(), ("\u00ff\u00d8 photo " + name).getBytes());
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("_display_name", name);
        row.put("_size", file.length());
        // date_added orders the grid: the test's photos use 100 and 200, and the one added at 200
        // is expected in the first cell.
        row.put("date_added", added);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    /** Hub, "Cast photos", then the pick screen once its scan is shown. */
    private PickPhotoFragment openPickScreen() throws Exception {
        MenuActivity hub = Robolectric.buildActivity(MenuActivity.class).setup().get();
        hub.findViewById(R.id.btnCastPhotos).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(PickActivity.class.getName(), next.getComponent().getClassName());
        PickActivity pick = Robolectric.buildActivity(PickActivity.class, next).setup().get();
        PickPhotoFragment fragment = (PickPhotoFragment) pick.getSupportFragmentManager()
                .findFragmentByTag(PickPhotoFragment.class.getName());
        // The pick screen scans asynchronously, and the progress bar going GONE marks the scan as
        // shown.
        await(() -> fragment.binding.progressBar.getVisibility() == View.GONE);
        return fragment;
    }

    private static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition finds only laid-out rows, so without the measure and
        // layout above it would return null.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private void connectToStandInTv() throws Exception {
        tv = new StandInTv("webOS TV").start(0);
        // The property must name host:port before DiscoveryManager.init and start, and
        // getAllDevices is keyed by that same string.
        System.setProperty(DiscoveryManager.TVS_PROPERTY, "127.0.0.1:" + tv.getPort());
        DiscoveryManager.init(app);
        DiscoveryManager.getInstance().start();
        String key = "127.0.0.1:" + tv.getPort();
        await(() -> DiscoveryManager.getInstance().getAllDevices().containsKey(key));
        ConnectableDevice device = DiscoveryManager.getInstance().getAllDevices().get(key);
        device.connect();
        await(device::isConnected);
        DeviceConnectController.getInstance().setConnectableDevice(device);
    }

    @Test
    public void firstPickedPhotoIsCastAndNextAndSlideshowCastTheFollowingOnes() throws Exception {
        File older = photo("older.jpg", 100);
        // newer has the larger date_added, so it sits at position 0 and older at position 1.
        File newer = photo("newer.jpg", 200);
        PickPhotoFragment pick = openPickScreen();
        assertEquals(2, pick.photoAdapter.getItemCount());
        assertEquals(View.GONE, pick.binding.emptyState.root.getVisibility());

        // not connected: the tap opens the connect screen
        tap(pick.binding.rlSelectImage, 1);
        Intent connect = shadowOf(pick.hostActivity).getNextStartedActivity();
        assertEquals(ConnectToTvActivity.class.getName(), connect.getComponent().getClassName());

        connectToStandInTv();
        // the first cell (the newest photo) is cast on the tap itself, though the pager does not move
        tap(pick.binding.rlSelectImage, 0);
        Intent cast = shadowOf(pick.hostActivity).getNextStartedActivity();
        assertEquals(CastPhotoActivity.class.getName(), cast.getComponent().getClassName());
        assertEquals(newer.getPath(), cast.getStringExtra("action_send_path"));

        // PhotoCastFragment is expected as the activity's first fragment; its tvCount of "1/2"
        // means the first of the two photos.
        FragmentActivity screen = Robolectric.buildActivity(CastPhotoActivity.class, cast).setup().get();
        PhotoCastFragment photos = (PhotoCastFragment) screen.getSupportFragmentManager().getFragments().get(0);
        await(() -> tv.fetches.size() == 1);
        assertArrayEquals(Files.readAllBytes(newer.toPath()), tv.fetches.get(0).body);
        assertEquals("1/2", photos.binding.tvCount.getText().toString());

        // next casts the second photo
        photos.binding.ivNext.performClick();
        await(() -> tv.fetches.size() == 2);
        assertArrayEquals(Files.readAllBytes(older.toPath()), tv.fetches.get(1).body);

        // the slideshow moves on after 10 s, wrapping to the first
        photos.binding.ivTogether.performClick();
        // idleFor moves the main looper's clock ahead by 10 s, so the slideshow's delayed step
        // runs without a real wait; from the second photo it wraps to the newer one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> tv.fetches.size() == 3);
        assertArrayEquals(Files.readAllBytes(newer.toPath()), tv.fetches.get(2).body);

        // with the slideshow off, a second scan shows the first photo again; next then casts the second once
        photos.binding.ivTogether.performClick();
        // Runs a new MediaScanTask on MainViewModel.executor against the cast screen's view model,
        // so the screen receives the scan again and casts the first photo as fetch 4.
        MainViewModel.executor.execute(new MediaScanTask(photos.mainViewModel));
        await(() -> tv.fetches.size() == 4);
        photos.binding.ivNext.performClick();
        await(() -> tv.fetches.size() >= 5);
        // After the fifth fetch, waiting a second and requiring exactly 5 shows that one next
        // press casts only once after the rescan.
        Thread.sleep(1000);
        assertEquals(5, tv.fetches.size());
        screen.finish();
    }

    @Test
    public void noPhotosShowsTheEmptyView() throws Exception {
        // No photos are inserted, so the scan finds none and the empty view is shown.
        PickPhotoFragment pick = openPickScreen();
        assertEquals(View.VISIBLE, pick.binding.emptyState.root.getVisibility());
        assertEquals(0, pick.photoAdapter.getItemCount());
    }
}
