/*
 * Scans external images and posts a list of VideoItem entries to the view model's imageList. It
 * queries images with a positive size, newest first, and walks the cursor, building an item for
 * each row whose file exists, with content URI, name, size, folder and modification time. Failures
 * are caught: a bad row is skipped, and a failed query or post leads to posting an empty list
 * instead. The cursor is passed to ComponentActivity.Api19Impl.z on the way out, whether or not
 * the scan worked.
 */
package unnamed;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;


import com.ralteza.screenmirroring.remotetv.videocast.viewmodel.MainViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class MediaScanTask implements Runnable {
    public final MainViewModel viewModel;

    public MediaScanTask(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(viewModel);
        ArrayList<VideoItem> images = new ArrayList<>();
        Cursor cursor = null;
        // Set only once the scanned list has actually been posted; it decides whether the empty
        // fallback is needed.
        boolean posted = false;
        boolean queried;
        try {
            // The display name and size columns feed the item, and the id builds its content URI.
            String[] projection = {"_id", "_data", "_display_name", "_size"};
            cursor = viewModel.application.getContentResolver()
                    .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "_size > 0", null,
                            "date_added DESC");
            queried = true;
        } catch (Throwable e) {
            queried = false;
        }
        // A query that threw skips the walk, leaving posted false so that an empty list is posted.
        if (queried) {
            boolean hasRow = false;
            // A null cursor leaves hasRow false, so an empty but real list is posted.
            if (cursor != null) {
                try {
                    hasRow = cursor.moveToFirst();
                } catch (Throwable e) {
                    hasRow = false;
                }
            }
            while (hasRow) {
                // Rows that cannot be read or point to missing files are skipped.
                try {
                    int id = Analytics.getIntColumn(cursor, "_id");
                    String path = Analytics.getStringColumn(cursor, "_data");
                    // Rows with no path, or with a blank one, are skipped without building an
                    // item.
                    if (path != null && path.length() > 0) {
                        File file = new File(path);
                        boolean exists;
                        try {
                            exists = file.exists();
                        } catch (Throwable e) {
                            exists = false;
                        }
                        if (exists) {
                            try {
                                File parentFile = file.getParentFile();
                                Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                                long imageId = id;
                                Uri contentUri = ContentUris.withAppendedId(baseUri, imageId);
                                int sizeIndex = Analytics.getColumnIndexOrThrow(cursor, "_size");
                                // Takes the larger of the stored size (null counts as 0) and the
                                // file length; for example, stored 1200 and on disk 1500 gives
                                // 1500.
                                long size = Math.max(cursor.isNull(sizeIndex) ? 0L : cursor.getLong(sizeIndex),
                                        file.length());
                                long lastModified = new File(path).lastModified();
                                // A file with no parent folder is filed under "/".
                                images.add(new VideoItem(imageId, Analytics.getStringColumn(cursor, "_display_name"),
                                        contentUri.toString(), path, size, -1,
                                        parentFile != null ? parentFile.getName() : "/", lastModified));
                            } catch (Throwable e) {
                                // skip this row
                            }
                        }
                    }
                } catch (Throwable e) {
                    // skip this row
                }
                try {
                    // If the cursor cannot move on, the walk stops and the rows gathered so far
                    // are still posted.
                    hasRow = cursor.moveToNext();
                } catch (Throwable e) {
                    hasRow = false;
                }
            }
            try {
                viewModel.imageList.postValue(images);
                posted = true;
            } catch (Throwable e) {
                posted = false;
            }
        }
        // Any failure before the result was delivered falls back to an empty list.
        if (!posted) {
            try {
                // If even the fallback post throws, the cursor is still passed on before the error
                // is rethrown.
                viewModel.imageList.postValue(new ArrayList<>());
            } catch (Throwable e) {
                ComponentActivity.Api19Impl.z(cursor);
                throw e;
            }
        }
        ComponentActivity.Api19Impl.z(cursor);
    }
}
