/*
 * Settings screen built from the screenmirroring_setting_config XML, with one preference's clicks
 * sent to an OpenReleaseNotesListener.
 */
package unnamed;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.miracast.screen.mirroring.remote.casttotv.R;

public class ScreenMirroringSettingsFragment extends PreferenceFragmentCompat
{
    public static final int NONE = 0;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
    {
        // The screen comes from the XML preference file under rootKey, as PreferenceFragmentCompat loads it.
        setPreferencesFromResource(R.xml.screenmirroring_setting_config, rootKey);
        // findPreference returns null if the XML lacks this key, and the next line would then
        // throw a NullPointerException.
        Preference releaseNotes = findPreference("SM_KEY_VIEW_ALL_HOMEFITNESS_APP");
        releaseNotes.setOnPreferenceClickListener(new OpenReleaseNotesListener(this));

    }
}
