package unnamed;

/** The analytics tracker the dependency graph hands out; the providers only build it. */
public class AnalyticsTracker {
}
