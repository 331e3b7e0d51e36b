/*
 * Action callback tied to a PhotoOnlineFragment; when its action fires, it opens the TV connection
 * screen from the fragment's host activity.
 */
package unnamed;

import android.content.Intent;

import com.ralteza.screenmirroring.remotetv.videocast.activity.ConnectToTvActivity;

public class ConnectTvCallback extends BaseFragment3.ActionCallback {

    public ConnectTvCallback(PhotoOnlineFragment fragment) {
        fragment.super();
        outer = fragment;
    }

    public final PhotoOnlineFragment outer;

    @Override
    public void onAction(AdNetwork result) {
        outer.startActivity(new Intent(outer.hostActivity, ConnectToTvActivity.class));
    }
}
