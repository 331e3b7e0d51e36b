/*
 * Opens the connect-to-TV screen from the photo fragment with request code 600, which the
 * fragment's onActivityResult handles.
 */
package unnamed;

import android.content.Intent;

import com.ralteza.screenmirroring.remotetv.videocast.activity.ConnectToTvActivity;

public class ConnectToTvAction extends BaseFragment3.ActionCallback {

    public final PhotoCastFragment fragment;

    public ConnectToTvAction(PhotoCastFragment fragment) {
        // Inner superclass needs the fragment as enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onAction(AdNetwork ad) {
        fragment.startActivityForResult(new Intent(fragment.hostActivity, ConnectToTvActivity.class), 600);
    }
}
