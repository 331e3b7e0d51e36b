/*
 * Feeds MediaScanTask and VideoLoadTask from a ContentProvider registered under MediaStore's
 * authority. The provider is backed by in-memory SQLite, and its rows point at real files in a
 * temporary folder. Each test inserts rows through the content resolver, runs both tasks on
 * MainViewModel.executor, and idles the main looper so the posted LiveData values arrive. It then
 * reads imageList and searchResultsLiveData. The provider's database is closed after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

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
import java.util.List;

/** MediaScanTask and VideoLoadTask bring the phone's photos and videos from MediaStore into MainViewModel. */
@RunWith(RobolectricTestRunner.class)
public class MediaScanTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private MediaProvider store;
    private MainViewModel viewModel;

    /** MediaStore's images and video tables, in an in-memory SQLite database. */
    public static class MediaProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database, so each test's provider starts with two
            // empty tables.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER, date_added INTEGER)");
            db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER, date_added INTEGER, duration INTEGER)");
            return true;
        }

        private static String table(Uri uri) {
            return uri.getPathSegments().get(1).equals("images") ? "images" : "video";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection, arguments and sort order pass straight to SQLite, so the
            // tasks' own query decides the filtering and order.
            return db.query(table(uri), projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the table uri with the new row id appended; a failed insert gives -1 as that
            // id.
            return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Ignores the selection and updates only the row whose id ends the uri.
            return db.update(table(uri), values, "_id = " + ContentUris.parseId(uri), null);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    @Before
    public void setUp() {
        store = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        viewModel = new MainViewModel(app);
    }

    @After
    public void tearDown() {
        store.db.close();
    }

    /**
     * Writes a zero-filled file of the given length into a folder named for the album; the
     * expected gallery names match these folder names.
     */
    private File file(String album, String name, int bytes) throws Exception {
        File dir = new File(storage.getRoot(), album);
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }

    private void image(File file, long added) {
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("_display_name", file.getName());
        row.put("_size", file.length());
        row.put("date_added", added);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }

    private void video(File file, long added, int durationMs) {
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("_display_name", file.getName());
        // The size column is always 0 for videos, so any real size in the results must come from
        // the file itself.
        row.put("_size", 0);
        row.put("date_added", added);
        row.put("duration", durationMs);
        app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
    }

    /** Runs both scans on the view model's executor, as the pick screen does, and delivers the posts. */
    private void scan() throws Exception {
        MainViewModel.executor.submit(new MediaScanTask(viewModel)).get();
        MainViewModel.executor.submit(new VideoLoadTask(viewModel)).get();
        // Both get() calls wait for the tasks to finish; the idle then delivers the values they
        // posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String describe(List<VideoItem> items) {
        StringBuilder text = new StringBuilder();
        for (VideoItem item : items) {
            // Builds album/name duration; entries, so a whole list compares in order as one
            // string.
            text.append(item.galleryName).append('/').append(item.name).append(' ').append(item.duration).append(';');
        }
        return text.toString();
    }

    @Test
    public void photosAndVideosComeBackByAlbumWithDurations() throws Exception {
        image(file("Camera", "a.jpg", 10), 100);
        image(file("Screenshots", "b.png", 20), 300);
        image(file("Camera", "c.jpg", 30), 200);
        File clip = file("Movies", "clip.mp4", 4096);
        video(clip, 100, 61_000);
        video(file("Camera", "v.mp4", 5), 200, 3_500);

        scan();

        // Images come newest first by date_added (300, 200, 100), and each has duration -1.
        assertEquals("Screenshots/b.png -1;Camera/c.jpg -1;Camera/a.jpg -1;", describe(viewModel.imageList.getValue()));
        List<VideoItem> videos = viewModel.searchResultsLiveData.getValue();
        // Videos also come newest first: v.mp4 at 200 comes before clip.mp4 at 100.
        assertEquals("Camera/v.mp4 3500;Movies/clip.mp4 61000;", describe(videos));
        // A stored size of 0 gives way to the file's length.
        assertEquals(4096, videos.get(1).size);
        assertEquals(clip.getPath(), videos.get(1).path);
        assertTrue(videos.get(1).uri.startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString()));
    }

    @Test
    public void emptyStoreGivesEmptyLists() throws Exception {
        scan();

        assertEquals(0, viewModel.imageList.getValue().size());
        assertEquals(0, viewModel.searchResultsLiveData.getValue().size());
    }

    @Test
    public void rowsWhoseFileIsGoneOrVideosWithoutDurationAreLeftOut() throws Exception {
        File gone = file("Camera", "gone.jpg", 10);
        image(gone, 100);
        // Deleting the file after inserting its row leaves a row whose path no longer exists.
        gone.delete();
        image(file("Camera", "kept.jpg", 10), 50);
        // A duration of 0 is enough to leave this video out.
        video(file("Movies", "empty.mp4", 10), 100, 0);

        scan();

        assertEquals("Camera/kept.jpg -1;", describe(viewModel.imageList.getValue()));
        assertEquals(0, viewModel.searchResultsLiveData.getValue().size());
    }
}
