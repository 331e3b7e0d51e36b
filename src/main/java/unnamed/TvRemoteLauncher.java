package unnamed;

import android.content.Intent;

import com.ralteza.screenmirroring.remotetv.videocast.activity.ConnectToTvActivity;

public class TvRemoteLauncher extends ActionHost.ActionCallback {
  public final BaseFragment fragment;
  public final int requestCode;

  public TvRemoteLauncher(BaseFragment fragment, int requestCode) {
    // fragment.super() makes this fragment the enclosing instance of the inner ActionCallback.
    fragment.super();
    this.fragment = fragment;
    this.requestCode = requestCode;
  }

  @Override
  public void onActivityResult(AdNetwork result) {
    int sharedValue = BaseFragment.sharedValue;
    fragment.startActivityForResult(new Intent(fragment.hostActivity, ConnectToTvActivity.class)
            .putExtra("is_tv_remote", true), requestCode);
  }
}
