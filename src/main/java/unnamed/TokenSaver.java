/*
 * Success step in a token request chain: it records the token in the instance's tokens under a key
 * built from sender, scope and app id, then hands the same token to the next step.
 */
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;

/** Keeps a new token under its sender, scope and app id, and passes it on. */
public final class TokenSaver implements SuccessContinuation<String, String> {
    public final FirebaseInstanceId instance;
    public final String senderId;
    public final String scope;
    public final String appId;

    public TokenSaver(FirebaseInstanceId instance, String senderId, String scope, String appId) {
        this.instance = instance;
        this.senderId = senderId;
        this.scope = scope;
        this.appId = appId;
    }

    @Override
    public Task<String> then(String token) {
        synchronized (instance) {
            // The key joins the three parts with a bar, so sender 123, scope * and app id app give
            // 123|*|app.
            instance.tokens.put(senderId + "|" + scope + "|" + appId, token);
        }
        // An already completed task, so the chain goes on at once with the unchanged token.
        return Tasks.forResult(token);
    }
}
