/*
 * Builds a new PairingViewModel on every get() call from nine injected providers. Each provider is
 * asked for its value at that moment, not at construction. The constructor only stores the
 * providers, so nothing is resolved until get() runs, and each call returns a separate view-model
 * instance. The providers are read in the same order as the view-model's constructor arguments.
 */
package unnamed;

import android.app.Application;

import java.util.Map;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so callers receive an Object and must cast it to
 * PairingViewModel themselves.
 */
public final class CompositeFactory implements Provider {
    public final Provider<ApiConfig> apiConfigProvider;
    public final Provider<Map<String, Provider<ScopedComponent>>> scopedComponentsProvider;
    public final Provider<ConfigRepository> configRepositoryProvider;
    public final Provider<RemoteRepository> remoteRepositoryProvider;
    /**
     * A second RemoteRepository provider whose value is passed fifth, after the first one's, so
     * swapping the two providers swaps the repositories the view-model receives.
     */
    public final Provider<RemoteRepository> secondRemoteRepositoryProvider;
    public final Provider<DeviceDiscovery> deviceDiscoveryProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<PreferencesStore> preferencesStoreProvider;
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;

    @Override
    public Object get() {
        ApiConfig apiConfig = apiConfigProvider.get();
        // The map's values are providers too, so the view-model gets them unresolved and can
        // create scoped components later.
        Map<String, Provider<ScopedComponent>> scopedComponents = scopedComponentsProvider.get();
        ConfigRepository configRepository = configRepositoryProvider.get();
        RemoteRepository remoteRepository1 = remoteRepositoryProvider.get();
        RemoteRepository remoteRepository2 = secondRemoteRepositoryProvider.get();
        DeviceDiscovery deviceDiscovery = deviceDiscoveryProvider.get();
        Application application = applicationProvider.get();
        PreferencesStore preferencesStore = preferencesStoreProvider.get();
        AnalyticsTracker analyticsTracker = analyticsTrackerProvider.get();
        return new PairingViewModel(apiConfig, scopedComponents, configRepository, remoteRepository1, remoteRepository2, deviceDiscovery, application, preferencesStore, analyticsTracker);
    }

    /**
     * No provider is checked for null here, so a null one fails with NullPointerException only
     * when get() is first called.
     */
    public CompositeFactory(Provider<ApiConfig> apiConfigProvider, Provider<Map<String, Provider<ScopedComponent>>> scopedComponentsProvider,
                            Provider<ConfigRepository> configRepositoryProvider, Provider<RemoteRepository> remoteRepositoryProvider,
                            Provider<RemoteRepository> secondRemoteRepositoryProvider, Provider<DeviceDiscovery> deviceDiscoveryProvider,
                            Provider<Application> applicationProvider, Provider<PreferencesStore> preferencesStoreProvider,
                            Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.apiConfigProvider = apiConfigProvider;
        this.scopedComponentsProvider = scopedComponentsProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.secondRemoteRepositoryProvider = secondRemoteRepositoryProvider;
        this.deviceDiscoveryProvider = deviceDiscoveryProvider;
        this.applicationProvider = applicationProvider;
        this.preferencesStoreProvider = preferencesStoreProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }
}
