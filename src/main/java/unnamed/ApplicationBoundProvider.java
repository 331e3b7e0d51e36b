/*
 * Supplies a new PreferencesStore built from the Application that an injected provider returns.
 */
package unnamed;

import android.app.Application;

import javax.inject.Provider;

public final class ApplicationBoundProvider implements Provider {
    public final Provider<Application> applicationProvider;

    public ApplicationBoundProvider(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        // Fetched on every call and no store is cached, so each get yields a separate instance.
        Application application = applicationProvider.get();
        return new PreferencesStore(application);
    }
}
