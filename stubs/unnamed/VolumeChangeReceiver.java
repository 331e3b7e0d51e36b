// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): keeping the phone muted.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/** A volume raised while muted becomes the volume to give back, and the phone is muted again. */
public class VolumeChangeReceiver extends BroadcastReceiver {
    public final VolumeMuter muter;

    public VolumeChangeReceiver(VolumeMuter muter) {
        this.muter = muter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int volume = muter.getVolume();
        if (muter.muted.get() && volume > 0) {
            muter.savedVolume = volume;
            muter.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        }
    }
}
