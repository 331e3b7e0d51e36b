/*
 * Keeps the last requested page address for subclasses to read.
 */
package unnamed;

/** Base of the video site's page extractors: the address of the page last asked for. */
public class BaseExtractor {
    public String searchUrl;
}
