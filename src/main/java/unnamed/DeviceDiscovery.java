package unnamed;

/** The device discovery the dependency graph hands out. */
public interface DeviceDiscovery {
}
