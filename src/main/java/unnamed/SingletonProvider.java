/*
 * Injection provider that returns the shared InterstitialTrackingController, throwing
 * NullPointerException if that static instance is null. InstanceHolder keeps one shared provider.
 */
package unnamed;

import java.util.Objects;

import javax.inject.Provider;

public final class SingletonProvider implements Provider {

  @Override
  public Object get() {
    InterstitialTrackingController controller = InterstitialTrackingController.INSTANCE;
    Objects.requireNonNull(controller, "Cannot return null from a non-@Nullable @Provides method");
    return controller;
  }

  public static final class InstanceHolder {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
  }
}
