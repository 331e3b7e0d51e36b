package unnamed;

public final class ChunkIndexSeekMap implements SeekPointMap {

    public final LongList offsets;
    public final LongList timesUs;
    public final long dataSize;

    public long durationUs;

    public ChunkIndexSeekMap(long durationUs, long firstChunkTimeUs, long dataSize) {
        this.durationUs = durationUs;
        this.dataSize = dataSize;
        offsets = new LongList();
        timesUs = new LongList();
        // The lists grow in step: entry i of offsets pairs with entry i of timesUs. Both start
        // with offset 0 at firstChunkTimeUs.
        offsets.add(0);
        timesUs.add(firstChunkTimeUs);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return dataSize;
    }

    @Override
    public long getDurationUs2() {
        return durationUs;
    }

    public boolean isNearEnd(long position) {
        LongList offsets = this.offsets;
        // True when position is less than 100000 past the last recorded offset, including any
        // position before it. Example: last offset 500000, position 560000 gives 60000, so the
        // result is true.
        return (position - offsets.get(offsets.size - 1)) < 100000;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints2(long timeUs) {
        int index = BuildInfo.binarySearchFloor(offsets, timeUs, true, true);

        long seekTimeUs = offsets.get(index);
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, timesUs.get(index));
        // A single point when the match is exact or no later entry exists. Otherwise the point
        // found and the one after it.
        if (seekTimeUs == timeUs || index == offsets.size - 1) {
            return new SeekMap.SeekPoints(seekPoint);
        } else {
            SeekPoint nextSeekPoint = new SeekPoint(offsets.get(index + 1), timesUs.get(index + 1));
            return new SeekMap.SeekPoints(seekPoint, nextSeekPoint);
        }
    }

    @Override
    public long getSeekPoints(long timeUs) {
        int chunkIndex = BuildInfo.binarySearchFloor(timesUs, timeUs, true, true);
        long chunkOffset = offsets.get(chunkIndex);
        return chunkOffset;
    }

}
