package unnamed;

/** An ad session as its users hold it. */
public abstract class AdSessionHandle {
}
