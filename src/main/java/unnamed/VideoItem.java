/*
 * Immutable record of one media file, with every field set once by the constructor; photos and
 * videos share this type.
 */
package unnamed;

/**
 * One photo or video of the phone, as the MediaStore scans list it: ids and paths to open or cast
 * it, its size, its duration in ms (-1 for photos) and the album (folder) it sits in.
 */
public class VideoItem {
    public final long id;
    public final String name;
    /** The item's content:// address in MediaStore. */
    public final String uri;
    /** The file's absolute path. */
    public final String path;
    public final long size;
    /**
     * Milliseconds in an int top out at 2147483647, about 24.8 days.
     */
    public final int duration;
    /** The name of the folder holding the file: the album the pick screen groups by. */
    public final String galleryName;
    /** The file's last-modified time in ms. */
    public final long modified;

    /**
     * name, uri, path and galleryName are all Strings, so passing them in the wrong order still
     * compiles.
     */
    public VideoItem(long id, String name, String uri, String path, long size, int duration, String galleryName,
            long modified) {
        this.id = id;
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.size = size;
        this.duration = duration;
        this.galleryName = galleryName;
        this.modified = modified;
    }
}
