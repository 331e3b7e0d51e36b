/*
 * Extends SeekMap with a lookup from position to time and with the position where the data ends,
 * and adds an Unseekable implementation.
 */
package unnamed;

import com.google.android.exoplayer2.C;

/**
 * A seek map that also maps a byte position back to its time and knows where the stream's data ends (ExoPlayer's
 * Seeker of its MP3 extractor).
 */
public interface SeekPointMap extends SeekMap {

  long getTimeUs(long position);


  long getDataEndPosition();


  /**
   * Fallback map whose duration is C.TIME_UNSET; every position maps to time 0, and -1 marks an
   * unknown data end.
   */
  class Unseekable extends InitialSeekMap implements SeekPointMap {

    public Unseekable() {
      super(C.TIME_UNSET, 0L);
    }

    @Override
    public long getTimeUs(long position) {
      return 0L;
    }

    @Override
    public long getDataEndPosition() {
      return -1L;
    }
  }
}
