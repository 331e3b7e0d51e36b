/*
 * Callback that, when its action fires, starts the connect-to-TV activity from the wrapped
 * fragment's host activity.
 */
package unnamed;

import android.content.Intent;

import com.ralteza.screenmirroring.remotetv.videocast.activity.ConnectToTvActivity;

public class ConnectCallback extends BaseFragment3.ActionCallback {

  private final VideoSearchFragment outer;

  public ConnectCallback(VideoSearchFragment videoSearchFragment) {
    // ActionCallback is an inner class of BaseFragment3, so the fragment must be passed as its
    // enclosing instance.
    videoSearchFragment.super();
    outer = videoSearchFragment;
  }

  @Override
  public void onAction(AdNetwork adNetwork) {
    outer.startActivity(new Intent(outer.hostActivity, ConnectToTvActivity.class));
  }
}
