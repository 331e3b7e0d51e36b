/*
 * Declares the DRM handle type and, nested inside it, the factory that makes one instance per
 * scheme UUID.
 */
package unnamed;

import java.util.UUID;

/**
 * A DRM scheme's media DRM as the player holds it (ExoPlayer's ExoMediaDrm), and the factory that makes one per scheme.
 */
public interface ManagedMediaDrm {
    interface MediaDrmFactory {
        ManagedMediaDrm createMediaDrm(UUID uuid);
    }
}
