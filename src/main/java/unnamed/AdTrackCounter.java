/*
 * Holds a mutable tally for one kind of tracked ad event.
 */
package unnamed;

/** Counts one kind of tracked ad event. */
public class AdTrackCounter {
    public int count;
}
