package unnamed;

public final class AnalyticsTrackerProvider implements Provider2 {

  @Override
  public Object get() {
    return new AnalyticsTracker();
  }

  public static final class SingletonHolder {
    public static final AnalyticsTrackerProvider INSTANCE = new AnalyticsTrackerProvider();
  }
}
