/*
 * Plain mutable holder; the extractor sets url and quality one at a time after constructing it.
 */
package unnamed;

/**
 * A playable link to an online video (one stream of it); the video cast screen sends its url to
 * the TV instead of serving a local file.
 */
public class VideoLink {
    public String url;
    /** The stream's quality as the video site names it (e.g. "360p"), shown when the links are offered. */
    public String quality;
}
