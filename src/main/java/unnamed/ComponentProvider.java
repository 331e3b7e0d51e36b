/*
 * Supplies one object per call, typed only as Object.
 */
package unnamed;

/** Hands out a component of the dependency graph. */
public interface ComponentProvider {
    Object provide();
}
