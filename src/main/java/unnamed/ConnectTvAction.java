package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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
        Fragment fragment = this.castFragment;
        CastVideoFragment castVideoFragment = this.castFragment;
        int i = CastVideoFragment.NONE;
        FragmentActivity hostActivity = castVideoFragment.hostActivity;
        // Request code 500 is matched in CastVideoFragment.onActivityResult, which then calls
        // refreshState.
        fragment.startActivityForResult(new Intent(hostActivity, ConnectToTvActivity.class), 500);
    }
}
