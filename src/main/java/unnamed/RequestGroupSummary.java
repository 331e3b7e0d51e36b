package unnamed;

/** The summary of a {@link RequestGroup}. */
public class RequestGroupSummary {
}
