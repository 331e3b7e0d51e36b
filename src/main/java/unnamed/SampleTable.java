/*
 * Per-sample index of a track, held as parallel arrays of offsets, sizes, timestamps and flags,
 * with lookups for the nearest sync sample around a time. The constructor requires all four arrays
 * to have equal length and takes sampleCount from them.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mp4.Track;

public final class SampleTable {
  public final int[] flags;
  public final Track format;
  public final long[] offsets;
  
  public SampleTable(Track track, long[] offsets, int[] sizes, int maximumSize, long[] timestamps, int[] flags, long durationUs) {
    Assertions.checkArgument((sizes.length == timestamps.length));
    Assertions.checkArgument((offsets.length == timestamps.length));
    Assertions.checkArgument((flags.length == timestamps.length));
    this.format = track;
    this.offsets = offsets;
    this.sizes = sizes;
    this.maximumSize = maximumSize;
    this.timestamps = timestamps;
    this.flags = flags;
    this.durationUs = durationUs;
    this.sampleCount = offsets.length;
    // Mark the final sample
    if (flags.length > 0)
      flags[flags.length - 1] = flags[flags.length - 1] | 0x20000000; 
  }
  
  public final long durationUs;
  public final int maximumSize;
  public final int sampleCount;
  public final int[] sizes;
  public final long[] timestamps;
  
  /**
   * Walks forward from the index binarySearchCeil returns to the first sample with flag bit 0x1.
   * For example, if the search yields 1 and only index 2 has the bit, 2 is returned. The result is
   * -1 when no later sample qualifies.
   */
  public final int findSyncSampleAfter(long timeUs) {
    int i = BuildInfo.binarySearchCeil(this.timestamps, timeUs, true, false);
    while (i < this.timestamps.length) {
      if ((this.flags[i] & 0x1) != 0)
        return i; 
      i++;
    } 
    return -1;
  }
  
  /**
   * Walks backward from the binarySearchFloor index to the nearest sample with bit 0x1, returning
   * -1 when that index is negative or none qualifies.
   */
  public final int findSyncSampleBefore(long timeUs) {
    int i = BuildInfo.binarySearchFloor(this.timestamps, timeUs, true, false);
    while (i >= 0) {
      if ((this.flags[i] & 0x1) != 0)
        return i; 
      i--;
    } 
    return -1;
  }
}
