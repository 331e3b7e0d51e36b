package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the AdMob SDK's InitializationStatus (the SDK is not served here). The app only
 * receives it, so it carries nothing.
 */
public interface InitializationStatus {
}
