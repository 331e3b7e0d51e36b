/*
 * Lazily created singleton that reads test mode from the SM_KEY_USE_TEST_MODE boolean in the
 * default shared preferences, returning false when it is unset.
 */
package unnamed;

import android.content.Context;

import androidx.preference.PreferenceManager;

public class TestModeManager {
    public static TestModeManager instance;

    public static TestModeManager getInstance() {
        if (instance == null) {
            instance = new TestModeManager();
        }
        return instance;
    }

    public boolean isTestMode(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("SM_KEY_USE_TEST_MODE", false);
    }
}
