/*
 * An immutable pair of a tag and the work spec id it belongs to; both fields are set only in the
 * constructor.
 */
package unnamed;

/**
 * One row of the WorkTag table: a tag of a work spec (WorkManager's WorkTag, with the fields its DAO reads).
 */
public final class WorkTagEntity {
    public final String tag;
    public final String workSpecId;

    public WorkTagEntity(String tag, String workSpecId) {
        this.tag = tag;
        this.workSpecId = workSpecId;
    }
}
