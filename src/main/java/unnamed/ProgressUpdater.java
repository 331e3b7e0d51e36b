/*
 * Runnable that copies the position in levels[0] into the owner fragment's views: icon level 1
 * when positive, else 0, with progress and time text from levels[0] * 1000 (5 gives 5000). A null
 * owner throws before the try, and anything thrown while updating views is swallowed.
 */
package unnamed;

import java.util.Objects;

public final class ProgressUpdater implements Runnable {
  
	public final CastVideoFragment owner;
  public final int[] levels;

  public ProgressUpdater(CastVideoFragment owner, int[] levels) {
    this.owner = owner;
    this.levels = levels;
  }

  @Override
  public final void run() {
   CastVideoFragment owner = this.owner;
   int[] levels = this.levels;
   Objects.requireNonNull(owner);
      try
	{
	  owner.binding.ivTogether.setImageLevel(levels[0] > 0 ? 1 : 0);
	  owner.binding.seekbarProcess.setProgress(levels[0] * 1000);
      owner.binding.tvProcess.setText(TimeUtils.formatTime(levels[0] * 1000));
	}
      catch (Throwable e)
	{
	}
  }
}
