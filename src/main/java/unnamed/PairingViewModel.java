/*
 * Holds the pairing screen's dependencies, all final, keeps them exactly as given at construction
 * and does no work of its own.
 */
package unnamed;

import android.app.Application;
import java.util.Map;
import javax.inject.Provider;

/** The pairing screen's state, built by {@link CompositeFactory} from its nine inputs. */
public class PairingViewModel {
    public final ApiConfig apiConfig;
    /**
     * Providers are kept instead of components, so each component is obtained only when its
     * provider is called.
     */
    public final Map<String, Provider<ScopedComponent>> scopedComponents;
    public final ConfigRepository configRepository;
    public final RemoteRepository remoteRepository;
    /**
     * This has the same type as remoteRepository, so only the constructor's argument order tells
     * them apart; swapping the two compiles without error.
     */
    public final RemoteRepository secondRemoteRepository;
    public final DeviceDiscovery deviceDiscovery;
    public final Application application;
    public final PreferencesStore preferencesStore;
    public final AnalyticsTracker analyticsTracker;

    public PairingViewModel(ApiConfig apiConfig, Map<String, Provider<ScopedComponent>> scopedComponents,
                            ConfigRepository configRepository, RemoteRepository remoteRepository,
                            RemoteRepository secondRemoteRepository, DeviceDiscovery deviceDiscovery,
                            Application application, PreferencesStore preferencesStore, AnalyticsTracker analyticsTracker) {
        this.apiConfig = apiConfig;
        this.scopedComponents = scopedComponents;
        this.configRepository = configRepository;
        this.remoteRepository = remoteRepository;
        this.secondRemoteRepository = secondRemoteRepository;
        this.deviceDiscovery = deviceDiscovery;
        this.application = application;
        this.preferencesStore = preferencesStore;
        this.analyticsTracker = analyticsTracker;
    }
}
