/*
 * Holds the already looked-up views of the cast-video layout, so CastVideoFragment reads fields
 * instead of calling findViewById again. The root is the layout's top LinearLayout and vToolbar is
 * its toolbar row. The remaining fields are the playback controls and the position read-out that
 * the fragment updates. The object only stores references and has no behaviour of its own, and
 * every field is final. A binding therefore stays tied to the one inflated view tree it was built
 * from, and inflating the layout again needs a new binding.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The views of fragment_cast_video that {@link CastVideoFragment} looks up: the toolbar, the
 * player image, the position bar and the playback buttons.
 */
public final class CastVideoBinding {
    public final LinearLayout root;
    public final FrameLayout closeButton;
    public final ImageView fastForwardButton;
    public final FrameLayout frameRemote;
    public final ImageView ivBack;
    public final ImageView ivConnect;
    /** Play/pause: image level 0 shows play, 1 pause. */
    public final ImageView ivTogether;
    /**
     * Many fields share the type ImageView, so the compiler cannot catch two of them being
     * swapped.
     */
    public final ImageView ivVolume;
    public final LinearLayout llFunc;
    public final ImageView nextButton;
    public final ImageView playerView;
    public final ImageView playlistButton;
    public final ImageView previousButton;
    /** The loading spinner shown while a launch is under way. */
    public final ProgressBar progressBar;
    public final ImageView rewindButton;
    /**
     * The seek bar and the two text views next to it, tvProcess and tvDuration, form the position
     * read-out.
     */
    public final SeekBar seekbarProcess;
    public final ImageView stopButton;
    public final TextView tvDuration;
    public final TextView tvProcess;
    public final LinearLayout vToolbar;

    /**
     * The arguments go in the same order as the fields. Several of them share a type, so a call
     * that swaps two ImageView or FrameLayout arguments still compiles but binds the wrong view to
     * the field.
     */
    public CastVideoBinding(LinearLayout root, FrameLayout closeButton, ImageView fastForwardButton,
            FrameLayout frameRemote, ImageView ivBack, ImageView ivConnect, ImageView ivTogether, ImageView ivVolume,
            LinearLayout llFunc, ImageView nextButton, ImageView playerView, ImageView playlistButton,
            ImageView previousButton, ProgressBar progressBar, ImageView rewindButton, SeekBar seekbarProcess,
            ImageView stopButton, TextView tvDuration, TextView tvProcess, LinearLayout vToolbar) {
        this.root = root;
        this.closeButton = closeButton;
        this.fastForwardButton = fastForwardButton;
        this.frameRemote = frameRemote;
        this.ivBack = ivBack;
        this.ivConnect = ivConnect;
        this.ivTogether = ivTogether;
        this.ivVolume = ivVolume;
        this.llFunc = llFunc;
        this.nextButton = nextButton;
        this.playerView = playerView;
        this.playlistButton = playlistButton;
        this.previousButton = previousButton;
        this.progressBar = progressBar;
        this.rewindButton = rewindButton;
        this.seekbarProcess = seekbarProcess;
        this.stopButton = stopButton;
        this.tvDuration = tvDuration;
        this.tvProcess = tvProcess;
        this.vToolbar = vToolbar;
    }
}
