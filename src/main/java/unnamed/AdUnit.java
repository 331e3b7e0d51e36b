/*
 * Pairs an ad unit id with its format, printed as format then id.
 */
package unnamed;

/**
 * An ad unit a loader serves: its id and its ad format.
 */
public class AdUnit {
    public String unitId;
    public String format;

    @Override
    public String toString() {
        return format + " " + unitId;
    }
}
