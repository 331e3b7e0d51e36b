/*
 * An action callback that ignores the result it receives and opens the connect-to-TV screen with
 * is_tv_remote set to true, expecting a result under the stored request code.
 */
package unnamed;

import android.content.Intent;

import com.ralteza.screenmirroring.remotetv.videocast.activity.ConnectToTvActivity;

public class TvRemoteLauncher extends BaseFragment3.ActionCallback {
  public final BaseFragment3 fragment;
  public final int requestCode;

  public TvRemoteLauncher(BaseFragment3 fragment, int requestCode) {
    // The qualified super call makes the given fragment the enclosing instance that the inner
    // superclass needs.
    fragment.super();
    this.fragment = fragment;
    this.requestCode = requestCode;
  }

  @Override
  public void onAction(AdNetwork result) {
    fragment.startActivityForResult(new Intent(fragment.hostActivity, ConnectToTvActivity.class)
            .putExtra("is_tv_remote", true), requestCode);
  }
}
