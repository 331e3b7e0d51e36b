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
         pa1.a(this);
      }

      @Override
      public DrmSession acquireSession(Looper playbackLooper, DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
         // The error session carries an unsupported-scheme UnsupportedDrmException instead of throwing here.
         return format.drmInitData == null ? null : new ErrorStateDrmSession(new DrmSession.DrmSessionException(new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME), PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED));
      }

      @Override
      public Class<ab1> getCryptoType(Format format) {
         // Non-null only when drmInitData is set, matching acquireSession.
         return format.drmInitData != null ? ab1.class : null;
      }

      @Override
      public void release() {
         pa1.b(this);
      }
   };

   DrmSession acquireSession(Looper playbackLooper, DrmSessionEventListener.EventDispatcher eventDispatcher, Format format);

   Class<? extends ua1> getCryptoType(Format format);

   void prepare();

   void release();
}
