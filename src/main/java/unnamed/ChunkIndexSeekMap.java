package unnamed;

/**
 * A seek map built while a stream is read: the times and byte positions of the chunks seen so far (ExoPlayer's
 * IndexSeeker).
 */
public final class ChunkIndexSeekMap implements SeekPointMap {

    public final LongList timesUs;
    public final LongList positions;
    public final long dataEndPosition;

    public long durationUs;

    public ChunkIndexSeekMap(long durationUs, long dataStartPosition, long dataEndPosition) {
        this.durationUs = durationUs;
        this.dataEndPosition = dataEndPosition;
        timesUs = new LongList();
        positions = new LongList();
        // The lists grow in step: entry i of timesUs pairs with entry i of positions. Both start
        // with time 0 at dataStartPosition.
        timesUs.add(0);
        positions.add(dataStartPosition);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDataEndPosition() {
        return dataEndPosition;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    public boolean isTimeUsInIndex(long timeUs) {
        // True when timeUs is less than 100000 past the last recorded time, including any
        // time before it. Example: last time 500000, timeUs 560000 gives 60000, so the
        // result is true.
        return (timeUs - timesUs.get(timesUs.size - 1)) < 100000;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        int index = BuildInfo.binarySearchFloor(timesUs, timeUs, true, true);

        long seekTimeUs = timesUs.get(index);
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, positions.get(index));
        // A single point when the match is exact or no later entry exists. Otherwise the point
        // found and the one after it.
        if (seekTimeUs == timeUs || index == timesUs.size - 1) {
            return new SeekMap.SeekPoints(seekPoint);
        } else {
            SeekPoint nextSeekPoint = new SeekPoint(timesUs.get(index + 1), positions.get(index + 1));
            return new SeekMap.SeekPoints(seekPoint, nextSeekPoint);
        }
    }

    @Override
    public long getTimeUs(long position) {
        int index = BuildInfo.binarySearchFloor(positions, position, true, true);
        return timesUs.get(index);
    }

}
