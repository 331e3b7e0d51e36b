/*
 * A fragment that only inflates fragment_smart_tv_guide through Fragment's layout-taking
 * constructor.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.miracast.screen.mirroring.remote.casttotv.R;

/** The guide's "Smart TV" tab: how to watch the phone's screen in the TV's own browser. */
public class SmartTvGuideFragment extends Fragment {
    public SmartTvGuideFragment() {
        super(R.layout.fragment_smart_tv_guide);
    }
}
