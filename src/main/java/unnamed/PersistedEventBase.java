/*
 * Read-only shape of a stored event; subclasses supply the id, the context and the event data
 * through the three getters.
 */
package unnamed;

/**
 * An event as stored: its row id, its backend and the event (DataTransport's PersistedEvent).
 */
public abstract class PersistedEventBase {
    public abstract long getId();

    public abstract TransportContext getTransportContext();

    public abstract EventData getEvent();
}
