package unnamed;

/** Where the pairing screen reads its configuration from. */
public interface ConfigRepository {
}
