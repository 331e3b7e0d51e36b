/*
 * Success callback of a token request that records the returned token on the instance when it is
 * new.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;

/** Marks a token as new when it differs from the one held before the request. */
public final class NewTokenMarker implements OnSuccessListener<String> {
    public final FirebaseInstanceId instance;
    public final TokenStore.Token cached;

    public NewTokenMarker(FirebaseInstanceId instance, TokenStore.Token cached) {
        this.instance = instance;
        this.cached = cached;
    }

    @Override
    public void onSuccess(String token) {
        // With no cached token every token counts as new; a token equal to the cached one leaves
        // lastNewToken as it was.
        if (cached == null || !token.equals(cached.token)) {
            instance.lastNewToken = token;
        }
    }
}
