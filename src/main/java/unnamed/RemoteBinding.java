/*
 * Holds the remote screen's title-bar views, tabs and pager as final fields, handed in already
 * found.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.ralteza.screenmirroring.remotetv.videocast.view.LockViewpager;

/** fragment_remote: the title bar (back, instructions, connect, title), the tabs and the pager. */
public final class RemoteBinding {
    public final ImageView ivBack;
    public final ImageView ivIns;
    public final ImageView tvConnect;
    public final TabLayout tvTabScreen;
    public final TextView tvTitle;
    /**
     * A LockViewpager rather than a plain ViewPager; the tabs and this pager are the two halves
     * that the fragment links.
     */
    public final LockViewpager vPagerRemote;

    /**
     * root is accepted but not stored, so this binding cannot return the screen's top view.
     */
    public RemoteBinding(LinearLayout root, ImageView ivBack, ImageView ivIns, ImageView tvConnect,
            TabLayout tvTabScreen, TextView tvTitle, LockViewpager vPagerRemote) {
        this.ivBack = ivBack;
        this.ivIns = ivIns;
        this.tvConnect = tvConnect;
        this.tvTabScreen = tvTabScreen;
        this.tvTitle = tvTitle;
        this.vPagerRemote = vPagerRemote;
    }
}
