package unnamed;

import android.app.Application;

public final class ApplicationBoundProvider implements Provider2 {
    public final Provider2<Application> applicationProvider;

    public ApplicationBoundProvider(Provider2<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        // Every get() builds a new PreferencesStore. Nothing is cached here.
        Application application = applicationProvider.get();
        return new PreferencesStore(application);
    }
}
