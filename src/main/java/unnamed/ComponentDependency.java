package unnamed;

/** What a {@link ContextComponent} depends on besides its context. */
public interface ComponentDependency {
}
