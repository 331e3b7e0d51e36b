package unnamed;

import android.os.Looper;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

public interface DrmProvider {
   /**
    * Provider for playback without DRM. Formats with no o play normally, and any format that has o
    * fails.
    */
   DrmProvider none = new DrmProvider() {
      @Override
      public void prepare() {
         pa1.a(this);
      }

      @Override
      public DrmSession acquireSession(Looper playbackLooper, oa1.a eventDispatcher, Format format) {
         // The error session carries UnsupportedDrmException(1) instead of throwing here.
         return format.o == null ? null : new ta1(new DrmSession.DrmSessionException(new UnsupportedDrmException(1)));
      }

      @Override
      public Class<ab1> getCryptoType(Format format) {
         // Non-null only when o is set, matching acquireSession.
         return format.o != null ? ab1.class : null;
      }

      @Override
      public void release() {
         pa1.b(this);
      }
   };

   DrmSession acquireSession(Looper playbackLooper, oa1.a eventDispatcher, Format format);

   Class<? extends ua1> getCryptoType(Format format);

   void prepare();

   void release();
}
