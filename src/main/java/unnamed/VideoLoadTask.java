/*
 * Builds the list of device videos for a view model and posts it to
 * viewModel.searchResultsLiveData. It queries the MediaStore external video table for rows with a
 * positive duration, newest first. It keeps only rows whose DATA path names an existing file, and
 * turns each one into a VideoItem with its content URI, folder name, size and modification time.
 * For rows that still have a non-positive duration, the duration is read from the file and written
 * back to MediaStore together with the size. A failure on one row skips that row, while a failure
 * elsewhere posts an empty list.
 */
package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;


import com.ralteza.screenmirroring.remotetv.videocast.viewmodel.MainViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class VideoLoadTask implements Runnable {
    public final MainViewModel viewModel;

    public VideoLoadTask(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Throws before any query if no view model was given.
        Objects.requireNonNull(viewModel);
        List<VideoItem> videos = new ArrayList<>();
        Cursor cursor = null;
        try {
            String[] projection = {
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.SIZE
            };
            String selection = MediaStore.Video.Media.DURATION + " > 0";

            cursor = viewModel.application.getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    null,
                    MediaStore.Video.Media.DATE_ADDED + " DESC"
            );
            boolean hasRow;
            try {
                // Cursor moves are guarded separately, so a cursor error ends the loop and the
                // list collected so far is still posted.
                hasRow = cursor != null && cursor.moveToFirst();
            } catch (Throwable e) {
                hasRow = false;
            }

            while (hasRow) {
                // a row that cannot be read is skipped
                try {
                    long id = Analytics.getIntColumn(cursor, MediaStore.Video.Media._ID);
                    String path = Analytics.getStringColumn(cursor, MediaStore.Video.Media.DATA);

                    if (path != null && path.length() > 0) {
                        File file = new File(path);
                        boolean valid;
                        try {
                            // A check that throws counts as a missing file, so the row is dropped.
                            valid = file.exists();
                        } catch (Throwable e) {
                            valid = false;
                        }

                        if (valid) {

                            File parent = file.getParentFile();
                            Uri videoUri = ContentUris.withAppendedId(
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id
                            );
                            int durationMs = Analytics.getIntColumn(cursor, MediaStore.Video.Media.DURATION);

                            long sizeFromMedia = 0;
                            {
                                int sizeIndex = Analytics.getColumnIndexOrThrow(
                                        cursor, MediaStore.Video.Media.SIZE
                                );
                                // A null SIZE column leaves the recorded size at 0.
                                if (!cursor.isNull(sizeIndex)) {
                                    sizeFromMedia = cursor.getLong(sizeIndex);
                                }
                            }

                            // The larger of the recorded size and the on-disk size is used: 0 in
                            // MediaStore and 1,048,576 on disk give 1,048,576.
                            long fileSizeBytes = Math.max(sizeFromMedia, file.length());
                            long modMs = new File(path).lastModified();

                            if (durationMs <= 0) {
                                // read the duration from the file itself; 0 if that fails
                                int resolvedDuration;
                                try {
                                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                    try {
                                        retriever.setDataSource(path);
                                        String durationStr = retriever.extractMetadata(
                                                MediaMetadataRetriever.METADATA_KEY_DURATION
                                        );
                                        resolvedDuration = ComponentActivity.Api19Impl.x1(durationStr, 0);
                                    } finally {
                                        retriever.close();
                                    }
                                } catch (Throwable e) {
                                    resolvedDuration = 0;
                                }

                                // The write-back runs even when reading the file failed, which
                                // stores 0 as the duration; a failed update is ignored and the
                                // item is still built.
                                try {
                                    ContentValues updates = new ContentValues();
                                    updates.put(MediaStore.Video.Media.DURATION, resolvedDuration);
                                    updates.put(MediaStore.Video.Media.SIZE, fileSizeBytes);
                                    viewModel.application.getContentResolver().update(
                                            videoUri, updates, null, null
                                    );
                                } catch (Throwable ignored) {
                                }

                                durationMs = resolvedDuration;
                            }

                            VideoItem item = new VideoItem(
                                    id,
                                    Analytics.getStringColumn(cursor, MediaStore.Video.Media.DISPLAY_NAME),
                                    videoUri.toString(),
                                    path,
                                    fileSizeBytes,
                                    durationMs,
                                    parent != null ? parent.getName() : "/",
                                    modMs
                            );
                            videos.add(item);
                        }
                    }
                } catch (Throwable ignored) {
                }

                try {
                    // Advancing sits outside the per-row try, so a row that throws still moves the
                    // cursor on.
                    hasRow = (cursor != null) && cursor.moveToNext();
                } catch (Throwable e) {
                    hasRow = false;
                }
            }

            // postValue lets this Runnable run off the main thread; LiveData delivers the list on
            // the main thread.
            viewModel.searchResultsLiveData.postValue(videos);
        } catch (Throwable e) {
            viewModel.searchResultsLiveData.postValue(new ArrayList<>());
        } finally {
            // Runs on success and on failure alike, including when the query returned null.
            ComponentActivity.Api19Impl.z(cursor);
        }
    }
}
