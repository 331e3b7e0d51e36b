package unnamed;

/** Settings of the remote API, one input of {@link PairingViewModel}. */
public class ApiConfig {
}
