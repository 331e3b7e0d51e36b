package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (not served here). There is no server: the values it holds
 * are the defaults given to {@link #setDefaultsAsync(Map)}, and a fetch completes at once.
 */
public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final HashMap<String, Object> values = new HashMap<>();
    public FirebaseRemoteConfigSettings settings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (values) {
            values.putAll(defaults);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    public Map<String, Object> getAll() {
        synchronized (values) {
            return new HashMap<>(values);
        }
    }

    public String getString(String key) {
        Object value = getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        // Only "true", in any letter case, counts as true here, while the SDK also accepts values
        // such as "1", "yes" and "on".
        return Boolean.parseBoolean(getString(key).trim());
    }
}
