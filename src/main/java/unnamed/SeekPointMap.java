package unnamed;

public interface SeekPointMap extends SeekMap {

  long getSeekPoints(long timeUs);


  long getDurationUs();


  class Unseekable extends InitialSeekMap implements SeekPointMap {

    public Unseekable() {
      super(-9223372036854775807L, 0L);
    }

    @Override
    public long getSeekPoints(long timeUs) {
      return 0L;
    }

    @Override
    public long getDurationUs() {
      return -1L;
    }
  }
}
