package unnamed;

import android.content.Context;

public class TestModeManager {
    public static TestModeManager instance;

    public static TestModeManager getInstance() {
        if (instance == null) {
            instance = new TestModeManager();
        }
        return instance;
    }

    public boolean isTestMode(Context context) {
        return PreferenceManagerHelper.getPreferences(context).getBoolean("SM_KEY_USE_TEST_MODE", false);
    }
}
