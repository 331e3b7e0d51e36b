package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's fetch settings (not served here).
 */
public final class FirebaseRemoteConfigSettings {
    public final long fetchTimeoutInSeconds;
    public final long minimumFetchIntervalInSeconds;

    FirebaseRemoteConfigSettings(Builder builder) {
        fetchTimeoutInSeconds = builder.fetchTimeout;
        minimumFetchIntervalInSeconds = builder.minimumFetchInterval;
    }

    /** Builds the settings. */
    public static final class Builder {
        long fetchTimeout = 60L;
        long minimumFetchInterval = 43200L;

        public Builder setFetchTimeoutInSeconds(long seconds) {
            // Any value is accepted here, while the SDK throws an IllegalArgumentException for a
            // negative timeout.
            fetchTimeout = seconds;
            return this;
        }

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            minimumFetchInterval = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
