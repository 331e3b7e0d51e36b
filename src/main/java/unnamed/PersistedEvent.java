/*
 * Holds an event stored with its numeric id and the transport context it was sent on, as an
 * immutable value whose equality covers all three fields.
 */
package unnamed;

import java.util.Objects;

public final class PersistedEvent extends PersistedEventBase {
  public final long id;
  public final TransportContext transportContext;
  public final EventData event;

  public PersistedEvent(long id, TransportContext transportContext, EventData event) {
    this.id = id;
    // A null context or event fails here with NullPointerException naming the field, so equals and
    // hashCode can dereference both.
    this.transportContext = Objects.requireNonNull(transportContext, "Null transportContext");
    this.event = Objects.requireNonNull(event, "Null event");
  }

  @Override
  public EventData getEvent() {
    return event;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public TransportContext getTransportContext() {
    return transportContext;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any PersistedEventBase through its getters, so another subclass with the
    // same id, context and event counts as equal.
    if (o instanceof PersistedEventBase) {
      PersistedEventBase that = (PersistedEventBase) o;
      return this.id == that.getId()
          && this.transportContext.equals(that.getTransportContext())
          && this.event.equals(that.getEvent());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= transportContext.hashCode();
    h$ *= 1000003;
    h$ ^= event.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "PersistedEvent{"
        + "id=" + id
        + ", transportContext=" + transportContext
        + ", event=" + event
        + "}";
  }

}
