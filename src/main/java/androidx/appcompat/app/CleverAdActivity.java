package androidx.appcompat.app;

import unnamed.AdPriorityActivity;
import unnamed.BannerAdManager;

public class CleverAdActivity extends AdPriorityActivity {

    /**
     * Unlike the base initAdManager, this always creates a new manager, replacing any earlier one, before
     * loading.
     */
    @Override
    public void initAdManager() {
        this.adManager = new BannerAdManager(this);
        this.adManager.loadAd(this, true, null);
    }

}
