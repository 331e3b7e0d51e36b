/*
 * Continuation that turns a finished registration task's response bundle into its token string, or
 * fails the chain with an IOException.
 */
package unnamed;

import android.os.Bundle;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.io.IOException;

/** Reads the token out of a registration response; an error or a missing token fails the task. */
public final class TokenReader implements Continuation<Bundle, String> {
    public final GmsRpc rpc;

    public TokenReader(GmsRpc rpc) {
        this.rpc = rpc;
    }

    @Override
    public String then(Task<Bundle> task) throws IOException {
        // If the task failed with an IOException, getResult rethrows it unchanged. A null response
        // falls through to the error path.
        Bundle response = task.getResult(IOException.class);
        String token = response == null ? null : response.getString("registration_id");
        if (token != null) {
            return token;
        }
        // The token is checked first, so a response holding both a token and an error still yields
        // the token. With neither present, the message is SERVICE_NOT_AVAILABLE.
        String error = response == null ? null : response.getString("error");
        throw new IOException(error != null ? error : "SERVICE_NOT_AVAILABLE");
    }
}
