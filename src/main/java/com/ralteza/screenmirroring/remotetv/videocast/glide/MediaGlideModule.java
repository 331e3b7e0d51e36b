/*
 * Registers a Glide loader that turns an AudioCover into an InputStream of cover art, for paths
 * ending in "mp3". Glide asks CoverLoaderFactory for a CoverModelLoader. Its handles check filters
 * models by path, and its buildLoadData pairs a cache key with a new CoverFetcher for each
 * request. The fetcher reads embedded artwork through MediaMetadataRetriever and falls back to an
 * image file in the audio's folder. It hands the stream to Glide and keeps it in currentStream
 * until cleanup closes it.
 */
package com.ralteza.screenmirroring.remotetv.videocast.glide;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.signature.ObjectKey;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import unnamed.AudioCover;

@GlideModule
public class MediaGlideModule extends AppGlideModule {

    public MediaGlideModule() { }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning true lets Glide also load any modules declared in the manifest alongside this
        // one.
        return true;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 5 is the value of android.util.Log.WARN, so Glide logs warnings and errors but not debug
        // or verbose output.
        builder.setLogLevel(5);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // append adds this loader after any already registered for AudioCover to InputStream.
        // Glide only uses it for models whose handles check returns true.
        registry.append(AudioCover.class, InputStream.class, new CoverLoaderFactory(context));
    }

    public static class CoverLoaderFactory implements ModelLoaderFactory<AudioCover, InputStream> {
        public final Context context;

        private CoverLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<AudioCover, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Each build call creates a new loader that shares the factory's Context. The factory
            // holds no other state, so teardown has nothing to release.
            return new CoverModelLoader(context);
        }

        @Override
        public void teardown() {
        }
    }

    public static class CoverModelLoader implements ModelLoader<AudioCover, InputStream> {
        public final Context context;
        /**
         * The match uses endsWith and is case-sensitive: "/music/a.mp3" passes and "/music/a.MP3"
         * does not.
         */
        public final List<String> supportedExtensions = Collections.singletonList("mp3");

        private CoverModelLoader(Context context) {
            this.context = context;
        }

        @Override
        public LoadData<InputStream> buildLoadData(AudioCover model, int width, int height, Options options) {
            // ObjectKey relies on AudioCover's own equals and hashCode, so equal models share a
            // cached result. Each request gets its own fetcher because the fetcher keeps per-load
            // stream state.
            return new LoadData<>(new ObjectKey(model), new CoverFetcher(context, model));
        }

        @Override
        public boolean handles(AudioCover model) {
            // A null model throws here rather than returning false.
            Objects.requireNonNull(model);
            String path = model.path;
            // Null or empty paths skip the extension loop and return false.
            if (!TextUtils.isEmpty(path)) {
                for (String ext : supportedExtensions) {
                    if (path.endsWith(ext)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public static class CoverFetcher implements DataFetcher<InputStream> {
        public final Context context;
        public final AudioCover model;
        /**
         * Names are checked in array order and the first existing file wins. If both "cover.jpg"
         * and "Folder.jpg" exist, "cover.jpg" is used.
         */
        public final String[] coverFileNames = new String[]{
                "cover.jpg", "album.jpg", "folder.jpg", "Cover.jpg", "Album.jpg", "AlbumArtSmall.jpg", "Folder.jpg"
        };
        /**
         * loadData sets this field and cleanup closes it. It holds whatever the most recent load
         * assigned.
         */
        public InputStream currentStream;

        public CoverFetcher(Context context, AudioCover model) {
            this.context = context;
            this.model = model;
        }

        /**
         * Embedded artwork takes precedence, and a cover file beside the audio is looked for only
         * when getEmbeddedPicture returns null. Any Throwable reaches onLoadFailed as a new
         * Exception that keeps only the message, not the cause or its stack trace. The retriever
         * is released in finally on every path.
         */
        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            MediaMetadataRetriever retriever = null;
            try {
                retriever = new MediaMetadataRetriever();
                Objects.requireNonNull(model);
                retriever.setDataSource(model.path);
                byte[] embeddedCover = retriever.getEmbeddedPicture();
                if (embeddedCover == null) {
                    Objects.requireNonNull(model);
                    // Cover files are searched for only in the directory that contains the audio
                    // file.
                    File dir = new File(model.path).getParentFile();
                    FileInputStream fileInputStream = null;
                    for (String coverFileName : coverFileNames) {
                        File cover = new File(dir, coverFileName);
                        if (cover.exists()) {
                            fileInputStream = new FileInputStream(cover);
                            break;
                        }
                    }
                    // The stream is kept so cleanup() can close it after delivery; it stays null when no
                    // cover file exists.
                    currentStream = fileInputStream;

                    if (fileInputStream != null) {
                        callback.onDataReady(fileInputStream);
                    } else {
                        callback.onLoadFailed(new FileNotFoundException("not cover art for audio"));
                    }
                } else {
                    currentStream = new ByteArrayInputStream(embeddedCover);
                    callback.onDataReady(currentStream);
                }
            } catch (Throwable e) {
                callback.onLoadFailed(new Exception(e.getMessage()));
            } finally {
                if (retriever != null) {
                    try {
                        retriever.release();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }

        @Override
        public void cleanup() {
            // Glide calls cleanup once the data has been consumed. Close failures are swallowed so
            // cleanup never throws.
            try {
                if (currentStream != null) {
                    currentStream.close();
                }
            } catch (Throwable ignored) {
            }
        }

        /**
         * Nothing to stop here, because loadData does all its work before returning.
         */
        @Override
        public void cancel() {
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            // LOCAL tells Glide the bytes came from the device rather than from a remote source.
            return DataSource.LOCAL;
        }
    }
}
