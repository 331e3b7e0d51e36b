/*
 * Provider that builds a new ViewPresenter on every get call. It pulls a ScopedComponent, a
 * LayoutInflater and a ViewHelper from the three injected providers in that order. It caches
 * nothing, so any scoping comes from those providers.
 */
package unnamed;

import android.view.LayoutInflater;

import javax.inject.Provider;

public final class PresenterProvider implements Provider {
    public final Provider<ScopedComponent> presenterProvider;
    public final Provider<LayoutInflater> inflaterProvider;
    public final Provider<ViewHelper> helperProvider;

    public PresenterProvider(Provider<ScopedComponent> presenterProvider, Provider<LayoutInflater> inflaterProvider, Provider<ViewHelper> helperProvider) {
        this.presenterProvider = presenterProvider;
        this.inflaterProvider = inflaterProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public Object get() {
        return new ViewPresenter(presenterProvider.get(), inflaterProvider.get(), helperProvider.get());
    }
}
