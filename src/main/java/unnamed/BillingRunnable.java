/*
 * Runs on the main thread to hand a BillingHelper result to the screen, reading the helper's
 * shared listener and product map when it runs rather than when it is built.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Delivers a {@link BillingHelper} result on the main thread. Action 2 hands the loaded product
 * details to the helper's sku-details listener, if the screen still has one.
 */
public final class BillingRunnable implements Runnable {
    public final BillingHelper helper;
    public final int action;

    public BillingRunnable(BillingHelper helper, int action) {
        this.helper = helper;
        this.action = action;
    }

    @Override
    public void run() {
        // The listener is read into a local once, so the null check and the call see the same
        // reference even if the field is cleared meanwhile.
        SkuDetailsCallback listener = helper.skuDetailsListener;
        if (action == 2 && listener != null) {
            // Only action 2 does anything. The listener gets a new ArrayList copy of the map's
            // values, so later changes to the map don't reach the list it was given.
            listener.onSkuDetailsResponse(new ArrayList<>(helper.skuDetails.values()));
        }
    }
}
