/*
 * Closes the given activity as soon as the ad reports dismissal; every other callback comes
 * unchanged from AdActivity.ShowLoggingCallback.
 */
package androidx.appcompat.app;

import unnamed.AdNetwork;

/** Finishes the host activity once the ad is closed. */
public class FinishOnDismissCallback extends AdActivity.ShowLoggingCallback {
    public final AdActivity this$0$;

    public FinishOnDismissCallback(AdActivity activity) {
        activity.super();
        this.this$0$ = activity;
    }

    @Override
    public void onAdDismissed(AdNetwork network) {
        this$0$.finish();
    }
}
