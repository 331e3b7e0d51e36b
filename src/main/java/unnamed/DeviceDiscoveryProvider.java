package unnamed;

import java.util.Objects;

public class DeviceDiscoveryProvider implements Provider2 {

  public final AppComponent component;

  public DeviceDiscoveryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    DeviceDiscovery result = component.deviceDiscovery();
    return Objects.<DeviceDiscovery>requireNonNull(result, "Cannot return null from a non-@Nullable component method");
  }
}
