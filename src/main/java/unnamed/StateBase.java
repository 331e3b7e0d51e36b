package unnamed;

/**
 * Base of small mutable state objects such as ToggleState.
 */
public abstract class StateBase {
}
