package unnamed;

/** Marks calls of {@link ExperimentIdMessage.Builder}'s constructor from inside the message. */
public final class ExperimentIdAccess {
}
