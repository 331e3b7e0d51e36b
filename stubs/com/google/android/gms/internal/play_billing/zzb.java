// Stand-in for Google Play Billing's internal logging helper zzb (com.android.billingclient:billing), which is not served here.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

/** Names billing response codes and logs billing warnings. */
public final class zzb {
    private static final String[] NAMES = {"SERVICE_TIMEOUT", "FEATURE_NOT_SUPPORTED", "SERVICE_DISCONNECTED", "OK",
            "USER_CANCELED", "SERVICE_UNAVAILABLE", "BILLING_UNAVAILABLE", "ITEM_UNAVAILABLE", "DEVELOPER_ERROR", "ERROR",
            "ITEM_ALREADY_OWNED", "ITEM_NOT_OWNED"};

    /** The name of a response code from -3 to 8. */
    public static String zzk(int responseCode) {
        int index = responseCode + 3;
        return index >= 0 && index < NAMES.length ? NAMES[index] : "RESPONSE_CODE_UNSPECIFIED";
    }

    /** Logs a warning. */
    public static void zzn(String tag, String message) {
        Log.w(tag, message);
    }
}
