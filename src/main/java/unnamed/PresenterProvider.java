package unnamed;

import android.view.LayoutInflater;

/**
 * Each get builds a new ViewPresenter from the current values of all three providers. Nothing is
 * cached between calls.
 */
public final class PresenterProvider implements DependencyProvider {
    public final DependencyProvider<ScopedComponent> presenterProvider;
    public final DependencyProvider<LayoutInflater> inflaterProvider;
    public final DependencyProvider<ViewHelper> helperProvider;

    public PresenterProvider(DependencyProvider<ScopedComponent> presenterProvider, DependencyProvider<LayoutInflater> inflaterProvider, DependencyProvider<ViewHelper> helperProvider) {
        this.presenterProvider = presenterProvider;
        this.inflaterProvider = inflaterProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public Object get() {
        // The providers are read in constructor order: the presenter, then the inflater, then the
        // helper.
        return new ViewPresenter(presenterProvider.get(), inflaterProvider.get(), helperProvider.get());
    }
}
