/*
 * A single-method source of a Context, usable as a lambda.
 */
package unnamed;

import android.content.Context;

/** Supplies the context the context-bound providers build from. */
public interface ContextSupplier {
    Context getContext();
}
