/*
 * Immutable pair of a Roku app's id and its display name.
 */
package unnamed;

/**
 * One app installed on the Roku, as {@code /query/apps} lists it.
 */
public final class AppEntry {
    public final String appId;
    public final String name;

    public AppEntry(String appId, String name) {
        this.appId = appId;
        this.name = name;
    }
}
