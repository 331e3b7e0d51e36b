package unnamed;

/**
 * Told how scheduling an event went (DataTransport's TransportScheduleCallback).
 */
public interface ScheduleCallback {
}
