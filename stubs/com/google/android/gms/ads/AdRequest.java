package com.google.android.gms.ads;

import com.google.android.gms.ads.query.AdInfo;

/**
 * Stand-in for the AdMob SDK's AdRequest (the SDK is not served here). There is no server, so a
 * request only carries what the app put into it.
 */
public final class AdRequest {
    private final AdInfo adInfo;

    /**
     * Only the AdInfo is kept here, while the SDK's builder also takes keywords, a content URL and
     * network extras.
     */
    private AdRequest(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * Builds a request.
     */
    public static final class Builder {
        private AdInfo adInfo;

        public Builder setAdInfo(AdInfo adInfo) {
            this.adInfo = adInfo;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(adInfo);
        }
    }
}
