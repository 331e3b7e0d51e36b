package unnamed;

/**
 * An entry of a ConcurrentRegistry, kept under its name.
 */
public interface RegistryEntry {
}
