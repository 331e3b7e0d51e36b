/*
 * Lazily creates one process-wide wrapper around FirebaseRemoteConfig, configured with a one-hour
 * minimum fetch interval and a 40-second fetch timeout, and reads typed values from it with
 * caller-supplied defaults. Each getter first checks hasKey, then reads the value, and falls back
 * to the default when the key is absent or the read throws. If setup fails, the constructor sets
 * failed and fallbackMode instead of throwing, and remoteConfig may stay null, which makes every
 * getter return its default.
 */
package unnamed;


import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class RemoteConfig {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    public static volatile RemoteConfig instance;

    // Remote config
    public static final long minFetchIntervalSeconds = TimeUnit.HOURS.toSeconds(1);
    public static final long fetchTimeoutSeconds = TimeUnit.SECONDS.toSeconds(40);
    public FirebaseRemoteConfig remoteConfig;
    public volatile boolean failed;
    public volatile boolean fallbackMode;

    public RemoteConfig() {
        try {
            FirebaseRemoteConfigSettings.Builder configSettingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            long fetchTimeout = fetchTimeoutSeconds;
            // The constants give 40 and 3600 seconds, so both range checks pass; a negative value
            // would jump to the catch block.
            if (fetchTimeout < 0L) {
                throw new IllegalArgumentException(String.format("Fetch connection timeout has to be a non-negative number. %d is an invalid argument",
                        fetchTimeout));
            }
            configSettingsBuilder.setFetchTimeoutInSeconds(fetchTimeout);
            long minFetchInterval = minFetchIntervalSeconds;
            if (minFetchInterval < 0L) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. "
                        + minFetchInterval + " is an invalid argument");
            }
            configSettingsBuilder.setMinimumFetchIntervalInSeconds(minFetchInterval);
            FirebaseRemoteConfigSettings configSettings = configSettingsBuilder.build();
            FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
            remoteConfig = config;
            // The settings task is not awaited, so the constructor may return before they take
            // effect.
            config.setConfigSettingsAsync(configSettings);
        } catch (Throwable e) {
            failed = true;
            fallbackMode = true;
            // The error is logged only when AdConfig.adLog is set.
            if (AdConfig.adLog)
                ComponentActivity.Api19Impl.c1(CertNameBuilder.newBuilder("AdRemoteConfig: ").append(e.getMessage()).toString());
        }
    }

    public static RemoteConfig getInstance() {
        if (instance == null) {
            synchronized (RemoteConfig.class) {
                // The second null check inside the lock keeps two racing first callers from
                // building two instances.
                if (instance == null) {
                    instance = new RemoteConfig();
                }
            }
        }
        return instance;
    }

    public boolean hasKey(String key) {
        boolean has = false;
        try {
            if (remoteConfig != null) {
                // Null or empty keys, a null remoteConfig, and any exception from getAll all give
                // false.
                if (key != null && key.length() > 0)
                    has = ((HashMap) remoteConfig.getAll()).containsKey(key);
            }
        } catch (Throwable ignore) {
        }
        return has;
    }

    public int getInt(String key, int def) {
        int value = def;
        if (hasKey(key)) {
            try {
                // Long values outside int range wrap: 4294967301 becomes 5.
                value = (int) remoteConfig.getLong(key);
            } catch (Throwable ignore) {
            }
        }
        return value;
    }

    public long getLong(String key, long def) {
        long value = def;
        if (hasKey(key)) {
            try {
                value = remoteConfig.getLong(key);
            } catch (Throwable ignore) {
            }
        }
        return value;
    }

    public String getString(String key, String def) {
        String value = def;
        if (hasKey(key)) {
            try {
                value = remoteConfig.getString(key);
            } catch (Throwable ignore) {
            }
        }
        return value;
    }

    public boolean getBoolean(String key, boolean def) {
        boolean value = def;
        if (hasKey(key)) {
            try {
                value = remoteConfig.getBoolean(key);
            } catch (Throwable ignore) {
            }
        }
        return value;
    }
}
