package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralteza.screenmirroring.remotetv.videocast.activity.RemoteActivity;

/**
 * Opens RemoteActivity from the cast fragment.
 */
public class RemoteAction extends BaseFragment3.ActionCallback {

    public final CastVideoFragment castFragment;

    public RemoteAction(CastVideoFragment castVideoFragment) {
        // The qualified super call supplies the enclosing BaseFragment3 instance the inner
        // ActionCallback requires.
        castVideoFragment.super();
        this.castFragment = castVideoFragment;
    }

    @Override
    public void onAction(AdNetwork result) {
        Fragment fragment = this.castFragment;
        CastVideoFragment castVideoFragment = this.castFragment;
        int i = CastVideoFragment.NONE;
        FragmentActivity hostActivity = castVideoFragment.hostActivity;
        // Uses plain startActivity, so no result returns and the cast state is not refreshed
        // afterwards.
        fragment.startActivity(new Intent(hostActivity, RemoteActivity.class));
    }
}
