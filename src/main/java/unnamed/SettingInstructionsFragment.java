/*
 * Passes the layout to Fragment's constructor, which inflates it as the view; nothing else
 * happens.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.miracast.screen.mirroring.remote.casttotv.R;

/** A fixed page: how to cast from this app, step by step. */
public class SettingInstructionsFragment extends Fragment {
    public SettingInstructionsFragment() {
        super(R.layout.fragment_setting_instructions);
    }
}
