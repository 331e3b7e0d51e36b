package unnamed;

import android.content.Intent;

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
        // Uses plain startActivity, so no result returns and the cast state is not refreshed
        // afterwards.
        castFragment.startActivity(new Intent(castFragment.hostActivity, RemoteActivity.class));
    }
}
