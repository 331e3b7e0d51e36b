/*
 * Billing response holder whose toString shows the response code, rendered through zzb.zzk, next
 * to the debug message.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzb;

public final class ErrorResponse {
    public int responseCode;
    public String debugMessage;

    @Override
    public final String toString() {
        String zzk = zzb.zzk(this.responseCode);
        String str = this.debugMessage;
        // The extra 32 covers the two labels, 15 and 17 chars; a null part is counted as "null".
        StringBuilder sb = new StringBuilder(String.valueOf(zzk).length() + 32 + String.valueOf(str).length());
        sb.append("Response Code: ");
        sb.append(zzk);
        sb.append(", Debug Message: ");
        sb.append(str);
        return sb.toString();
    }
}
