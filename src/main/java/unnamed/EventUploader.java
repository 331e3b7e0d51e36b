/*
 * Keeps only the EventSqlStore, fixed at construction, for the upload code to read from and delete
 * from.
 */
package unnamed;

/**
 * Sends stored events to their backends (DataTransport's Uploader); holds the store it clears what was sent from.
 */
public final class EventUploader {
    public final EventSqlStore eventStore;

    public EventUploader(EventSqlStore eventStore) {
        this.eventStore = eventStore;
    }
}
