package androidx.appcompat.app;

import unnamed.AdNetwork;

/** Finishes the host activity once the ad is closed. */
public class AdActivity$a extends AdActivity.b {
    public final AdActivity this$0$;

    public AdActivity$a(AdActivity activity) {
        activity.super();
        this.this$0$ = activity;
    }

    @Override
    public void onAdDismissed(AdNetwork network) {
        this$0$.finish();
    }
}
