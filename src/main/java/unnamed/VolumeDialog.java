/*
 * Builds a dialog with no buttons around a 0 to 100 slider set to volume, reporting levels live
 * while the user moves it. volume must be set before the dialog is created.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

import com.miracast.screen.mirroring.remote.casttotv.R;

/** A slider for the TV's volume, in percent; the listener hears each level the user sets. */
public class VolumeDialog extends DialogFragment {
    public VolumeSelectListener listener;
    public int volume;

    /** Hears the volume picked, 0 to 100. */
    public interface VolumeSelectListener {
        void onVolumeSelected(int volume);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SeekBar slider = new SeekBar(requireContext());
        slider.setMax(100);
        // This is set before the change listener is attached. The SeekBar clamps out-of-range
        // values, so 150 shows as 100.
        slider.setProgress(volume);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser drops changes made in code. A drag reports as the thumb moves, so the
                // listener can be called many times in one gesture.
                if (fromUser && listener != null) {
                    listener.onVolumeSelected(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return new AlertDialog.Builder(requireContext()).setTitle(R.string.label_volume).setView(slider).create();
    }
}
