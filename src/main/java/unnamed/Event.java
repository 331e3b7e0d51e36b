package unnamed;

/** An event a {@link Subscribable} reports. */
public class Event {
}
