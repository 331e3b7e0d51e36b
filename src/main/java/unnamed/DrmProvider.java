package unnamed;

import android.os.Looper;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.ErrorStateDrmSession;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

public interface DrmProvider {
   /**
    * Provider for playback without DRM. Formats with no drmInitData play normally, and any format
    * that has it fails.
    */
   DrmProvider none = new DrmProvider() {
      @Override
      public void prepare() {
         DrmProviderDefaults.prepare(this);
      }

      @Override
      public DrmSession acquireSession(Looper playbackLooper, DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
         // The error session carries an unsupported-scheme UnsupportedDrmException instead of throwing here.
         return format.drmInitData == null ? null : new ErrorStateDrmSession(new DrmSession.DrmSessionException(new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME), PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED));
      }

      @Override
      public Class<UnsupportedMediaCrypto> getCryptoType(Format format) {
         // Non-null only when drmInitData is set, matching acquireSession.
         return format.drmInitData != null ? UnsupportedMediaCrypto.class : null;
      }

      @Override
      public void release() {
         DrmProviderDefaults.release(this);
      }
   };

   DrmSession acquireSession(Looper playbackLooper, DrmSessionEventListener.EventDispatcher eventDispatcher, Format format);

   Class<? extends ExoMediaCrypto> getCryptoType(Format format);

   void prepare();

   void release();
}
