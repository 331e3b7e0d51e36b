/*
 * An immutable pair of ids set once in the constructor: the first names the waiting work, the
 * second the work it waits on.
 */
package unnamed;

/**
 * One row of the Dependency table: work that waits on a prerequisite (WorkManager's Dependency, with the fields its
 * DAO reads).
 */
public final class Dependency {
    public final String workSpecId;
    public final String prerequisiteId;

    public Dependency(String workSpecId, String prerequisiteId) {
        this.workSpecId = workSpecId;
        this.prerequisiteId = prerequisiteId;
    }
}
