/*
 * Stores the picked percent on the fragment and, when a volume control exists, sets it as a
 * fraction from 0 to 1.
 */
package unnamed;

/** Sets the volume picked in {@link VolumeDialog} on the TV of the video cast screen. */
public final class VolumeDialogListener implements VolumeDialog.VolumeSelectListener {
    public final CastVideoFragment fragment;

    public VolumeDialogListener(CastVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVolumeSelected(int volume) {
        fragment.volumeLevel = volume;
        if (fragment.volumeControl != null) {
            // For example, 40 becomes 0.4f.
            fragment.volumeControl.setVolume(volume / 100f, null);
        }
    }
}
