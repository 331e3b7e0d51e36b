/*
 * Holds the device tab's views after ConnectToTvFragment.onCreateView has found and checked every
 * one of them, so the fragment reads them here without further lookups.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the device tab (layout fragment_connect_to_tv), found by ConnectToTvFragment: the
 * Wi-Fi state panel with its settings shortcut, the "looking for TVs" view and the TV list.
 */
public class ConnectToTvBinding {
    /**
     * rootView and root receive the same FrameLayout from the fragment, which is the inflated
     * layout root.
     */
    public final FrameLayout rootView;
    public final FrameLayout frameCheckWifi;
    public final ImageView ivStatusWifi;
    public final FrameLayout root;
    public final LinearLayout llLoadDevice;
    /**
     * updateStatusViews switches this list against frameCheckWifi, llLoadDevice and
     * rlDisConnectWifi.
     */
    public final RecyclerView rlDevice;
    public final RelativeLayout rlDisConnectWifi;
    public final TextView tvNameWifi;
    public final TextView tvSettingWifi;
    public final TextView tvStatusWifi;

    /**
     * Only stores references. Every null check happens in onCreateView before this constructor is
     * called.
     */
    public ConnectToTvBinding(FrameLayout rootView, FrameLayout frameCheckWifi, ImageView ivStatusWifi, FrameLayout root,
            LinearLayout llLoadDevice, RecyclerView rlDevice, RelativeLayout rlDisConnectWifi, TextView tvNameWifi,
            TextView tvSettingWifi, TextView tvStatusWifi) {
        this.rootView = rootView;
        this.frameCheckWifi = frameCheckWifi;
        this.ivStatusWifi = ivStatusWifi;
        this.root = root;
        this.llLoadDevice = llLoadDevice;
        this.rlDevice = rlDevice;
        this.rlDisConnectWifi = rlDisConnectWifi;
        this.tvNameWifi = tvNameWifi;
        this.tvSettingWifi = tvSettingWifi;
        this.tvStatusWifi = tvStatusWifi;
    }
}
