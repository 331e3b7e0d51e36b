/*
 * Preference click listener that opens a fixed release notes web page. It starts, from the
 * settings fragment, whatever activity handles a VIEW intent for that http address, and returns
 * true so the click counts as handled.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import java.util.Objects;

public final class OpenReleaseNotesListener implements Preference.OnPreferenceClickListener {
    public final ScreenMirroringSettingsFragment fragment;

    public OpenReleaseNotesListener(ScreenMirroringSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Fragment fragment = this.fragment;
        int i = ScreenMirroringSettingsFragment.NONE;
        Objects.requireNonNull(fragment);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse("http://203.0.113.10:9999/notes/release.html"));
        fragment.startActivity(intent);
        return true;
    }
}
