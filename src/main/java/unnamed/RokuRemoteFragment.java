/*
 * Inflates the Roku remote layout, then registers the fragment as click listener on every button
 * listed in KEYS. A click first checks the shared DeviceConnectController, and with no TV
 * connected only the not-connected message appears. Otherwise the clicked view's id is looked up
 * in KEYS, and each matching row's Android key code goes to DataLoader's sendKeyPress.
 */
package unnamed;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.connectsdk.DeviceConnectController;
import com.miracast.screen.mirroring.remote.casttotv.R;

/**
 * The Roku remote page of the remote screen (saved type 2, and any unknown type): each button sends its key to the
 * connected Roku through {@link DataLoader#sendKeyPress}; with no TV connected it says so and sends nothing.
 */
public class RokuRemoteFragment extends BaseFragment3 {
    /** Each button's id and the key it sends. */
    static final int[][] KEYS = {
            {R.id.btnPower, KeyEvent.KEYCODE_POWER}, {R.id.btnHome, KeyEvent.KEYCODE_HOME},
            {R.id.btnBack, KeyEvent.KEYCODE_BACK}, {R.id.btnInfo, KeyEvent.KEYCODE_INFO},
            {R.id.btnUp, KeyEvent.KEYCODE_DPAD_UP}, {R.id.btnMute, KeyEvent.KEYCODE_VOLUME_MUTE},
            {R.id.btnLeft, KeyEvent.KEYCODE_DPAD_LEFT}, {R.id.btnOk, KeyEvent.KEYCODE_DPAD_CENTER},
            {R.id.btnRight, KeyEvent.KEYCODE_DPAD_RIGHT}, {R.id.btnVolumeDown, KeyEvent.KEYCODE_VOLUME_DOWN},
            {R.id.btnDown, KeyEvent.KEYCODE_DPAD_DOWN}, {R.id.btnVolumeUp, KeyEvent.KEYCODE_VOLUME_UP},
            {R.id.btnRewind, KeyEvent.KEYCODE_MEDIA_REWIND}, {R.id.btnPlay, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE},
            {R.id.btnForward, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD}};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_remote_roku, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (int[] key : KEYS) {
            // Every id in KEYS must exist in this layout; a null from findViewById would throw
            // here.
            view.findViewById(key[0]).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (!DeviceConnectController.getInstance().isConnected()) {
            // No TV to send to: the user is told, as on the other makes' pages.
            showNotConnected();
            return;
        }
        // A view whose id is not in KEYS sends nothing, and the loop does not stop at the first
        // match.
        for (int[] key : KEYS) {
            if (key[0] == view.getId()) {
                DataLoader.getInstance().sendKeyPress(key[1]);
            }
        }
    }
}
