/*
 * Gathers everything a token request needs into one object whose fields never change: the app, the
 * package details, a sender, the user-agent and heartbeat sources, and the installation auth. The
 * nested interfaces describe the calls it depends on: sending extras and getting a response task,
 * and getting an installation token.
 */
package unnamed;

import android.os.Bundle;
import com.google.android.gms.tasks.Task;
import javax.inject.Provider;

/**
 * What a token request is sent with (Firebase Instance ID's GmsRpc): the app, its package details, the sender, the
 * user agent, the heartbeats and the installation auth.
 */
public class GmsRpc {
    public final FirebaseApp app;
    public final PackageMetadata metadata;
    public final Sender sender;
    /**
     * These two come through Providers, so each value is fetched through get when it is needed
     * rather than held here.
     */
    public final Provider<UserAgentSource> userAgentSource;
    public final Provider<HeartbeatService> heartbeatService;
    public final Installations installations;

    public GmsRpc(FirebaseApp app, PackageMetadata metadata, Sender sender, Provider<UserAgentSource> userAgentSource,
            Provider<HeartbeatService> heartbeatService, Installations installations) {
        this.app = app;
        this.metadata = metadata;
        this.sender = sender;
        this.userAgentSource = userAgentSource;
        this.heartbeatService = heartbeatService;
        this.installations = installations;
    }

    /** Sends the request extras; the task gives the response extras. */
    public interface Sender {
        Task<Bundle> send(Bundle extras);
    }

    /** Gives the installation's auth token, refreshed first when asked. */
    public interface Installations {
        Task<AuthToken> getToken(boolean forceRefresh);
    }

    /** An installation auth token. */
    public interface AuthToken {
        String getToken();
    }
}
