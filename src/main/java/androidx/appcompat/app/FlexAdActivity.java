/*
 * Adds one step to AdActivity: applyConfig hands its config source straight to the static
 * AdConfigLoader.applyConfigSource.
 */
package androidx.appcompat.app;

import unnamed.AdConfigLoader;
import unnamed.ConfigSource;

/**
 * Ad activity that takes ad settings handed to it as a query string.
 */
public class FlexAdActivity extends AdActivity {
    public void applyConfig(ConfigSource config) {
        AdConfigLoader.applyConfigSource(config);
    }
}
