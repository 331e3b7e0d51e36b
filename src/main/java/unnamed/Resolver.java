package unnamed;

/** Anything a layout dependency node can depend on. */
public interface Resolver {
}
