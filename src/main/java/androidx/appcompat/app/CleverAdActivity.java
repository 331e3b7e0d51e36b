package androidx.appcompat.app;

import unnamed.AdPriorityActivity;
import unnamed.BannerAdManager;

public class CleverAdActivity extends AdPriorityActivity {

    /**
     * Unlike the base S, this always creates a new manager, replacing any earlier one, before
     * loading.
     */
    @Override
    public void S() {
        this.E = new BannerAdManager(this);
        this.E.loadAd(this, true, null);
    }

}
