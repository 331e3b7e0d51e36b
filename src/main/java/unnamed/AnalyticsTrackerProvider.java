/*
 * Provider whose get builds a new AnalyticsTracker on every call; the nested SingletonHolder class
 * holds one shared provider object.
 */
package unnamed;

import javax.inject.Provider;

public final class AnalyticsTrackerProvider implements Provider {

  @Override
  public Object get() {
    return new AnalyticsTracker();
  }

  public static final class SingletonHolder {
    public static final AnalyticsTrackerProvider INSTANCE = new AnalyticsTrackerProvider();
  }
}
