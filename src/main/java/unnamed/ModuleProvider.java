/*
 * Provider that returns the module field of a ModuleContainer, reading it at each get call.
 */
package unnamed;

import java.util.Objects;

import javax.inject.Provider;

/** Provides the module held by a {@link ModuleContainer}. */
public final class ModuleProvider implements Provider {

  public final ModuleContainer module;

  public ModuleProvider(ModuleContainer module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Module result = module.module;
    // A null module fails with a NullPointerException carrying this message rather than being
    // handed out.
    return Objects.<Module>requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
