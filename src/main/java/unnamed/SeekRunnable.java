/*
 * Seeks to a stored position when run. If the connection state's local-player flag is set, it
 * records the seek through Analytics and stops. Otherwise it sends the seek to the fragment's
 * media control.
 */
package unnamed;

import com.connectsdk.service.capability.MediaControl;

public final class SeekRunnable implements Runnable {
  public final CastVideoFragment target;
  public final long position;

  public SeekRunnable(CastVideoFragment target, long position) {
    this.target = target;
    this.position = position;
  }

  @Override
  public final void run() {
    CastVideoFragment castingFragment = target;
    long seekTime = position;
    if (ConnectionState.getInstance().useLocalPlayer) {
      Analytics.seekTo((int) seekTime);
      return;
    }
    MediaControl mediaControl = castingFragment.mediaControl;
    // When the fragment has no media control, the seek is dropped and no listener is called.
    if (mediaControl != null) {
      mediaControl.seek(seekTime, new SeekResponseListener(castingFragment));
    }
  }
}
