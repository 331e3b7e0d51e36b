// Stand-in for Google Play Billing's internal table of fixed results (com.android.billingclient:billing), which is not served here.
package unnamed;

/** Builds the results the billing stand-in reports. */
public final class BillingResponses {
    /** Response code 6: the billing service failed. */
    public static final ErrorResponse errorResponse = of(6, "An internal error occurred.");

    public static ErrorResponse of(int responseCode, String debugMessage) {
        ErrorResponse result = new ErrorResponse();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        return result;
    }
}
