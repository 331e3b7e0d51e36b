/*
 * Identifies an audio file by path alone, so two covers of the same path are equal and hash alike.
 */
package unnamed;

import java.util.Objects;

/** An audio file whose cover art Glide loads through MediaGlideModule; equal paths are one cache key. */
public class AudioCover {
    public final String path;

    public AudioCover(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        // Two covers whose paths are both null count as equal.
        return o instanceof AudioCover && Objects.equals(path, ((AudioCover) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
