/*
 * Static page: the layout id goes to the Fragment constructor, which inflates it with no
 * onCreateView override.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.miracast.screen.mirroring.remote.casttotv.R;

/** A fixed page: how to get the phone and the TV onto the same network and connect them. */
public class TvConnectionFragment extends Fragment {
    public TvConnectionFragment() {
        super(R.layout.fragment_tv_connection);
    }
}
