/*
 * Subclasses supply only the list of mappers they depend on; the class itself holds no state.
 */
package unnamed;

import java.util.List;

/**
 * Maps layouts to their generated bindings; a mapper also names the mappers of the libraries it
 * builds on. Stands for data binding's DataBinderMapper, whose runtime is not on the build.
 */
public abstract class DataBinderMapper {
    public abstract List<DataBinderMapper> collectDependencies();
}
