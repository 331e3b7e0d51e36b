package unnamed;

/** One entry of a {@link RequestGroup}. */
public class RequestGroupEntry {
}
