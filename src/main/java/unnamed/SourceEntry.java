/*
 * An immutable pair: the id is passed back to launch, and the title is shown in the list.
 */
package unnamed;

/** One of a Sony TV's inputs or apps: the id the TV launches it by, and its title. */
public class SourceEntry {
    public final String sourceId;
    public final String title;

    public SourceEntry(String sourceId, String title) {
        this.sourceId = sourceId;
        this.title = title;
    }
}
