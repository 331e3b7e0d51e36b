package unnamed;

import android.app.Application;

import java.util.Map;

public final class CompositeFactory implements Provider2 {
    public final Provider2<ApiConfig> apiConfigProvider;
    public final Provider2<Map<String, Provider2<ScopedComponent>>> scopedComponentsProvider;
    public final Provider2<ConfigRepository> configRepositoryProvider;
    public final Provider2<RemoteRepository> remoteRepositoryProvider;
    public final Provider2<RemoteRepository> secondRemoteRepositoryProvider;
    public final Provider2<DeviceDiscovery> deviceDiscoveryProvider;
    public final Provider2<Application> applicationProvider;
    public final Provider2<PreferencesStore> preferencesStoreProvider;
    public final Provider2<AnalyticsTracker> analyticsTrackerProvider;

    @Override
    public Object get() {
        ApiConfig apiConfig = apiConfigProvider.get();
        Map<String, Provider2<ScopedComponent>> scopedComponents = scopedComponentsProvider.get();
        ConfigRepository configRepository = configRepositoryProvider.get();
        RemoteRepository remoteRepository1 = remoteRepositoryProvider.get();
        RemoteRepository remoteRepository2 = secondRemoteRepositoryProvider.get();
        DeviceDiscovery deviceDiscovery = deviceDiscoveryProvider.get();
        Application application = applicationProvider.get();
        PreferencesStore preferencesStore = preferencesStoreProvider.get();
        AnalyticsTracker analyticsTracker = analyticsTrackerProvider.get();
        return new PairingViewModel(apiConfig, scopedComponents, configRepository, remoteRepository1, remoteRepository2, deviceDiscovery, application, preferencesStore, analyticsTracker);
    }

    public CompositeFactory(Provider2<ApiConfig> apiConfigProvider, Provider2<Map<String, Provider2<ScopedComponent>>> scopedComponentsProvider,
                            Provider2<ConfigRepository> configRepositoryProvider, Provider2<RemoteRepository> remoteRepositoryProvider,
                            Provider2<RemoteRepository> secondRemoteRepositoryProvider, Provider2<DeviceDiscovery> deviceDiscoveryProvider,
                            Provider2<Application> applicationProvider, Provider2<PreferencesStore> preferencesStoreProvider,
                            Provider2<AnalyticsTracker> analyticsTrackerProvider) {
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
