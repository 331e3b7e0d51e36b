package unnamed;

/**
 * What a Transformer converts into a value.
 */
public interface Input {
}
