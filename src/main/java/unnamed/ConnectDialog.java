package unnamed;

import androidx.fragment.app.DialogFragment;

/** The connect prompt the video search screen can hold; the screen keeps only a reference to it. */
public class ConnectDialog extends DialogFragment {
}
