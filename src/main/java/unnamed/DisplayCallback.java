package unnamed;

/**
 * The callback carried by a DisplayOptions.
 */
public interface DisplayCallback {
}
