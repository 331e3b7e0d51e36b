package com.ralteza.screenmirroring.remotetv.videocast.glide;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.bumptech.glide.Registry;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import unnamed.AudioCover;
import unnamed.bn0;
import unnamed.cj0;
import unnamed.li0;
import unnamed.mi0;
import unnamed.nj0;
import unnamed.pi0;
import unnamed.pq0;
import unnamed.vj0;
import unnamed.xm0;
import unnamed.ym0;

/**
 * Attaches a CoverLoaderFactory for AudioCover models to the registry so cover art can be loaded
 * as an InputStream.
 */
public class MediaGlideModule extends pq0 {

    public MediaGlideModule() { }

    @Override
    public boolean c() {
        return true;
    }

    @Override
    public void a(Context context, mi0 builder) {
        builder.l = 5;
    }

    @Override
    public void b(Context context, li0 glide, Registry registry) {
        registry.c(AudioCover.class, InputStream.class, new CoverLoaderFactory(context));
    }

    public static class CoverLoaderFactory implements ym0<AudioCover, InputStream> {
        public final Context context;

        private CoverLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public xm0<AudioCover, InputStream> b(bn0 multiFactory) {
            // Each call returns a new CoverModelLoader sharing this factory's context;
            // multiFactory is not used.
            return new CoverModelLoader(context);
        }
    }

    public static class CoverModelLoader implements xm0<AudioCover, InputStream> {
        public final Context context;
        /**
         * Suffix matching uses endsWith, which is case-sensitive, so "song.MP3" would not match
         * "mp3".
         */
        public final List<String> supportedExtensions = Collections.singletonList("mp3");

        private CoverModelLoader(Context context) {
            this.context = context;
        }

        @Override
        public a<InputStream> b(AudioCover model, int width, int height, nj0 options) {
            return new a<>(model, new CoverFetcher(context, model));
        }

        @Override
        public boolean a(AudioCover model) {
            Objects.requireNonNull(model);
            String path = null;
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

    public static class CoverFetcher implements vj0<InputStream> {
        public final Context context;
        public final AudioCover model;
        /**
         * The first name in this order that exists wins, so lowercase spellings are tried before
         * capitalized ones.
         */
        public final String[] coverFileNames = new String[]{
                "cover.jpg", "album.jpg", "folder.jpg", "Cover.jpg", "Album.jpg", "AlbumArtSmall.jpg", "Folder.jpg"
        };
        public InputStream currentStream;

        public CoverFetcher(Context context, AudioCover model) {
            this.context = context;
            this.model = model;
        }

        /**
         * Embedded artwork takes precedence, and a cover file beside the audio is looked for only
         * when getEmbeddedPicture returns null. Any Throwable reaches callback.c as a new
         * Exception that keeps only the message, not the cause or its stack trace. The retriever
         * is released in finally on every path.
         */
        @Override
        public void e(pi0 priority, a<? super InputStream> callback) {
            MediaMetadataRetriever retriever = null;
            try {
                retriever = new MediaMetadataRetriever();
                Objects.requireNonNull(model);
                retriever.setDataSource((String) null);
                byte[] embeddedCover = retriever.getEmbeddedPicture();
                if (embeddedCover == null) {
                    Objects.requireNonNull(model);
                    File dir = new File((String) null).getParentFile();
                    FileInputStream fileInputStream = null;
                    for (String coverFileName : coverFileNames) {
                        File cover = new File(dir, coverFileName);
                        if (cover.exists()) {
                            fileInputStream = new FileInputStream(cover);
                            break;
                        }
                    }
                    // The stream is kept so b() can close it after delivery; it stays null when no
                    // cover file exists.
                    currentStream = fileInputStream;

                    if (fileInputStream != null) {
                        callback.f(fileInputStream);
                    } else {
                        callback.c(new FileNotFoundException("not cover art for audio"));
                    }
                } else {
                    // The embedded bytes are wrapped in memory, so closing this stream frees no
                    // file handle.
                    currentStream = new ByteArrayInputStream(embeddedCover);
                    callback.f(currentStream);
                }
            } catch (Throwable e) {
                callback.c(new Exception(e.getMessage()));
            } finally {
                if (retriever != null) {
                    try {
                        retriever.release();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }

        /**
         * Does nothing when no stream was opened, and close errors are swallowed.
         */
        @Override
        public void b() {
            try {
                if (currentStream != null) {
                    currentStream.close();
                }
            } catch (Throwable ignored) {
            }
        }

        /**
         * Nothing to stop here, because e does all its work before returning.
         */
        @Override
        public void cancel() {
        }

        @Override
        public Class<InputStream> a() {
            return InputStream.class;
        }

        @Override
        public cj0 d() {
            // Both sources are on-device, either the audio file itself or a sibling image.
            return cj0.LOCAL;
        }
    }
}
