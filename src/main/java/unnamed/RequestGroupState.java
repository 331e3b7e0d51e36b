package unnamed;

/** The state of a {@link RequestGroup}. */
public class RequestGroupState {
}
