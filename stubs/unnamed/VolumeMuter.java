// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): muting the phone while its sound goes to the TV.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.media.AudioManager;

import java.util.concurrent.atomic.AtomicBoolean;

/** Keeps the phone's media volume at 0 while mirroring; savedVolume is given back at the end. */
public class VolumeMuter {
    public final Context context;
    public final AudioManager audioManager;
    public int savedVolume;
    public BroadcastReceiver volumeReceiver;
    public final AtomicBoolean muted = new AtomicBoolean(false);

    public VolumeMuter(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /** The media (STREAM_MUSIC) volume. */
    public int getVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }
}
