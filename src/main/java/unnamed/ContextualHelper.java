/*
 * Keeps the context it is given in a final field for later use.
 */
package unnamed;

import android.content.Context;

/** A helper bound to a context, built by {@link ContextProvider}. */
public class ContextualHelper {
    public final Context context;

    public ContextualHelper(Context context) {
        this.context = context;
    }
}
