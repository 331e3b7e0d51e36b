/*
 * Each provide call builds a new ContextComponent from a context read from one provider and a
 * dependency produced by the other.
 */
package unnamed;

import android.content.Context;

public final class ContextAndDependencyFactory implements ComponentProvider {

  public final ComponentProvider contextProvider;
  public final ComponentProvider dependencyProvider;

  public ContextAndDependencyFactory(ComponentProvider contextProvider, ComponentProvider dependencyProvider) {
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public final Object provide() {
    // A ClassCastException is thrown if contextProvider is not a ContextSupplier or the dependency
    // is not a ComponentDependency.
    Context context = ((ContextSupplier) contextProvider).getContext();
    return new ContextComponent(context, (ComponentDependency) dependencyProvider.provide());
  }
}
