/*
 * Holds one mutable Module reference, null until something assigns it.
 */
package unnamed;

/** Holds the module that {@link ModuleProvider} hands out. */
public class ModuleContainer {
    public Module module;
}
