/*
 * Provider that asks the AppComponent for its DeviceDiscovery on every get call.
 */
package unnamed;

import java.util.Objects;

import javax.inject.Provider;

public class DeviceDiscoveryProvider implements Provider {

  public final AppComponent component;

  public DeviceDiscoveryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    DeviceDiscovery result = component.deviceDiscovery();
    // A null from the component fails here with a NullPointerException carrying this message,
    // instead of reaching the caller.
    return Objects.<DeviceDiscovery>requireNonNull(result, "Cannot return null from a non-@Nullable component method");
  }
}
