package unnamed;

/** A part of the app that sends heartbeats; with none, nothing is flushed. */
public interface HeartbeatContributor {
}
