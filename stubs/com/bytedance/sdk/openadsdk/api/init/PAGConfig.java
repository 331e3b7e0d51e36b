package com.bytedance.sdk.openadsdk.api.init;

/**
 * Stand-in for the Pangle SDK's PAGConfig (the SDK is not served here). The stand-in has no
 * server, so the settings are ignored.
 */
public final class PAGConfig {
    private PAGConfig() {
    }

    /**
     * Builds a config.
     */
    public static final class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appIcon(int appIcon) {
            return this;
        }

        public Builder setChildDirected(int childDirected) {
            return this;
        }

        public Builder debugLog(boolean debugLog) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig();
        }
    }
}
