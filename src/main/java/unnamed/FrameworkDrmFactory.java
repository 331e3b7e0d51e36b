package unnamed;

import android.media.UnsupportedSchemeException;
import android.util.Log;

import com.google.android.exoplayer2.drm.UnsupportedDrmException;

import java.util.UUID;

/**
 * Creates {@link MediaDrmWrapper} instances for a given {@linkplain UUID UUID} and falls back to
 * {@link DummyMediaDrm} when that fails.
 */

final public class FrameworkDrmFactory implements ManagedMediaDrm.MediaDrmFactory {
  /** Shared instance. */
  public static final FrameworkDrmFactory INSTANCE = new FrameworkDrmFactory();

  /**
   * Creates a media DRM instance for the given UUID.
   *
   * @param uuid The scheme UUID.
   * @return A {@link MediaDrmWrapper}, or a {@link DummyMediaDrm} if it could not be created.
   */
  @Override
  public final ManagedMediaDrm createMediaDrm(UUID uuid) {
    try {
      // The inner catches map an unsupported scheme to reason 1 and any other Exception to reason
      // 2. The outer catch turns both into a log line and a DummyMediaDrm, so only Errors escape
      // this method.
      try {
        return new MediaDrmWrapper(uuid);
      } catch (UnsupportedSchemeException e) {
        throw new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME, e);
      } catch (Exception e) {
        throw new UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR, e);
      }
    } catch (UnsupportedDrmException e) {
      Log.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
      return new DummyMediaDrm();
    }
  }
}
