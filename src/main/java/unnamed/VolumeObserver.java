/*
 * Reacts to content changes by turning the music stream volume into a fraction from 0 to 1. When
 * the fraction differs from lastVolume, onChange stores it, and applyVolume pushes it through the
 * dispatcher to every session's publisher. The dispatcher falls back to the shared session
 * registry when it has none. lastVolume starts at 0, so a first reading of 0 sends nothing.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Objects;

public final class VolumeObserver extends ContentObserver {
  public final Context context;
  public final AudioManager audioManager;
  public final VolumeChangeHandler controller;
  public final VolumeListener volumeListener;
  public float lastVolume;

  public VolumeObserver(Handler handler, Context context, VolumeListener volumeListener, VolumeChangeHandler controller) {
    super(handler);
    this.context = context;
    this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    this.volumeListener = volumeListener;
    this.controller = controller;
  }

  public final float getNormalizedVolume() {
    int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    Objects.requireNonNull(VolumeObserver.this.volumeListener);
    float volume;
    // A zero or negative maximum or current volume yields 0, which also avoids dividing by zero.
    // For example, 7 of 15 gives about 0.467, and the cap keeps the result at most 1.
    if (streamMaxVolume <= 0 || streamVolume <= 0) {
      volume = 0.0f;
    } else {
      volume = (float) streamVolume / streamMaxVolume;
      if (volume > 1.0f) volume = 1.0f;
    }

    return volume;
  }

  public final void applyVolume() {
    VolumeChangeHandler changeHandler = VolumeObserver.this.controller;
    float value = VolumeObserver.this.lastVolume;

    // The change handler must be a VolumeDispatcher, or this cast throws ClassCastException.
    VolumeDispatcher dispatcher = (VolumeDispatcher) changeHandler;
    dispatcher.currentVolume = value;
    if (dispatcher.registry == null) {
      dispatcher.registry = SessionRegistry.INSTANCE;
    }
    // Each session receives the same value, which is also kept as the dispatcher's currentVolume.
    for (TrackedSession session : dispatcher.registry.getSessions()) {
      session.publisher.setVolume(value);
    }
  }

  @Override
  public void onChange(boolean selfChange) {
    super.onChange(selfChange);
    float volume = getNormalizedVolume();
    boolean changed = volume != this.lastVolume;
    if (changed) {
      this.lastVolume = volume;
      this.applyVolume();
    }
  }
}
