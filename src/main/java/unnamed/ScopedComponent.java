package unnamed;

/** A component of a narrower scope than the app. */
public interface ScopedComponent {
}
