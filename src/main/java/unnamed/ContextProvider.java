/*
 * Provider that builds a new ContextualHelper on every get() from the wrapped provider's context;
 * the wrapped provider must be a ContextSupplier or the cast fails.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class ContextProvider implements Provider {
    public final Provider contextProvider;

    @Override
    public final Object get() {
        ContextSupplier contextSupplier = (ContextSupplier) this.contextProvider;
        Context context = contextSupplier.getContext();
        return new ContextualHelper(context);
    }

    public ContextProvider(Provider provider) {
        this.contextProvider = provider;
    }
}
