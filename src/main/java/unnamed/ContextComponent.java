/*
 * Holds a context and one dependency in final fields, set once by the constructor and read
 * directly by users.
 */
package unnamed;

import android.content.Context;

/** A component bound to a context, built by {@link ContextAndDependencyFactory}. */
public class ContextComponent {
    public final Context context;
    public final ComponentDependency dependency;

    public ContextComponent(Context context, ComponentDependency dependency) {
        this.context = context;
        this.dependency = dependency;
    }
}
