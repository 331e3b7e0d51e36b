package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

public class ScreenMirroringSettingsFragment extends PreferenceFragmentBase
{
    public static final int NONE = 0;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
    {
        int preferencesResId = ResourceIds.screenmirroring_setting_config;
        PreferenceManagerHelper preferenceManager = this.preferenceHelper;
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = requireContext();
        preferenceManager.noCommit = true;
        PreferenceInflater inflater = new PreferenceInflater(context, preferenceManager);
        XmlResourceParser layout = context.getResources().getXml(preferencesResId);
        Preference screen;

        try {
            screen = inflater.inflate(layout, null);
        } finally {
            layout.close();
        }

        ((PreferenceScreen) screen).t(preferenceManager);
        SharedPreferences.Editor editor = preferenceManager.editor;
        if (editor != null)
        {
            editor.apply();
        }

        preferenceManager.noCommit = false;
        Preference preferenceRoot = screen;
        if (rootKey != null)
        {
            preferenceRoot = ((PreferenceScreen) screen).L(rootKey);
            if (!(preferenceRoot instanceof PreferenceScreen))
            {
                throw new IllegalArgumentException(CertNameBuilder.concat("Preference object with key ", rootKey, " is not a PreferenceScreen"));
            }
        }
        PreferenceScreen preferenceScreen = (PreferenceScreen) preferenceRoot;
        PreferenceManagerHelper preferenceManagerHelper = this.preferenceHelper;
        PreferenceGroup prefScreen = preferenceManagerHelper.preferenceScreen;
        if (preferenceScreen != prefScreen)
        {
            if (prefScreen != null)
            {
                prefScreen.x();
            }
            preferenceManagerHelper.preferenceScreen = preferenceScreen;
            preferenceManager = preferenceManagerHelper;
        }
        else
        {
            preferenceManager = null;
        }
        if (preferenceManager != null && preferenceScreen != null)
        {
            this.havePrefs = true;
            if (this.initDone && !this.handler.hasMessages(1))
            {
                Handler handler = this.handler;
                handler.obtainMessage(1).sendToTarget();
            }
        }
        Preference releaseNotes = findPreference("SM_KEY_VIEW_ALL_HOMEFITNESS_APP");
        releaseNotes.e = new OpenReleaseNotesListener(this);

    }
}
