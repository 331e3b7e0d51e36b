package unnamed;

import android.content.Intent;

import com.ralteza.screenmirroring.remotetv.videocast.activity.ConnectToTvActivity;

/**
 * Opens ConnectToTvActivity from the cast fragment.
 */
public class ConnectTvAction extends BaseFragment3.ActionCallback {

    public final CastVideoFragment castFragment;

    public ConnectTvAction(CastVideoFragment castVideoFragment) {
        // The qualified super call supplies the enclosing BaseFragment3 instance that the inner
        // ActionCallback needs.
        castVideoFragment.super();
        this.castFragment = castVideoFragment;
    }

    @Override
    public void onAction(AdNetwork result) {
        // Request code 500 is matched in CastVideoFragment.onActivityResult, which then calls
        // refreshState.
        castFragment.startActivityForResult(new Intent(castFragment.hostActivity, ConnectToTvActivity.class), 500);
    }
}
