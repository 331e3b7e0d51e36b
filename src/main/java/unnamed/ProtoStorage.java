/*
 * Keeps one entry in a field; write returns a Completable that sets it.
 */
package unnamed;

import io.reactivex.Completable;

/** Holds the last entry written; a write completes once the entry is held. */
public class ProtoStorage {
    public ProtoEntry stored;

    public Completable write(ProtoEntry entry) {
        // fromAction runs the assignment on subscription, so a Completable that is never
        // subscribed stores nothing.
        return Completable.fromAction(() -> stored = entry);
    }
}
