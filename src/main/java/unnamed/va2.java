package unnamed;

import android.os.Bundle;
import com.google.android.gms.tasks.Task;
import javax.inject.Provider;

/**
 * What a token request is sent with: the app ({@code a}), its package details ({@code b}), the
 * sender ({@code c}), the user agent ({@code d}), the heartbeats ({@code e}) and the installation
 * auth ({@code f}).
 */
public class va2 {
    public final b72 a;
    public final ya2 b;
    public final Sender c;
    public final Provider<UserAgentSource> d;
    public final Provider<HeartbeatService> e;
    public final Installations f;

    public va2(b72 a, ya2 b, Sender c, Provider<UserAgentSource> d, Provider<HeartbeatService> e, Installations f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /** Sends the request extras; the task gives the response extras. */
    public interface Sender {
        Task<Bundle> send(Bundle extras);
    }

    /** Gives the installation's auth token, refreshed first when asked. */
    public interface Installations {
        Task<AuthToken> a(boolean forceRefresh);
    }

    /** An installation auth token. */
    public interface AuthToken {
        String a();
    }
}
