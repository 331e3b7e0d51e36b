// Stand-in for Firebase Instance ID's FirebaseInstanceId (firebase-iid), with the members the app's TokenRequest reads.
package com.google.firebase.iid;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import unnamed.GmsRpc;

/**
 * An app instance's registration: what token requests are sent with ({@code h}), the executor
 * their follow-ups run on ({@code e}), the tokens got so far and the last new one.
 */
public class FirebaseInstanceId {
    public final GmsRpc h;
    public final Executor e;
    /** Tokens by "sender|scope|app id". */
    public final Map<String, String> tokens = new HashMap<>();
    public String lastNewToken;

    public FirebaseInstanceId(GmsRpc h, Executor e) {
        this.h = h;
        this.e = e;
    }
}
