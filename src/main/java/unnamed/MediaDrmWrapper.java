/*
 * Opens the platform MediaDrm for one DRM scheme UUID and keeps that UUID beside it.
 */
package unnamed;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import java.util.UUID;

/**
 * The platform's MediaDrm for one scheme (ExoPlayer's FrameworkMediaDrm).
 */
public final class MediaDrmWrapper implements ManagedMediaDrm {
    public final UUID uuid;
    public final MediaDrm mediaDrm;

    public MediaDrmWrapper(UUID uuid) throws UnsupportedSchemeException {
        this.uuid = uuid;
        // MediaDrm's constructor throws UnsupportedSchemeException when the device lacks the
        // scheme, and then no wrapper is made.
        this.mediaDrm = new MediaDrm(uuid);
    }
}
