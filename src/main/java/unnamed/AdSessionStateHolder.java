/*
 * Mutable holder for a session's AdEvents, null until assigned.
 */
package unnamed;

/** What an ad session has made for itself; one {@link AdEvents} at most. */
public class AdSessionStateHolder {
    public AdEvents adEvents;
}
