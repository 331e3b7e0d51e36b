package unnamed;

/**
 * A seek map that also maps a byte position back to its time and knows where the stream's data ends (ExoPlayer's
 * Seeker of its MP3 extractor).
 */
public interface SeekPointMap extends SeekMap {

  long getTimeUs(long position);


  long getDataEndPosition();


  class Unseekable extends InitialSeekMap implements SeekPointMap {

    public Unseekable() {
      super(-9223372036854775807L, 0L);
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
