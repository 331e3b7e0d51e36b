/*
 * Inflates the remote layout and routes every button in KEYS, plus the keyboard button, to this
 * fragment's onClick. A key button looks up its key code in KEYS and sends it through the
 * TvAppManager singleton. The keyboard button makes a ShellClient over the current connection and
 * shows the edit text. From then on, each piece of text added to it is sent as an input text
 * command on a new thread.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.miracast.screen.mirroring.remote.casttotv.R;

/**
 * The Fire TV remote page of the remote screen (saved type 4): each button sends its key over the ADB connection
 * ({@link TvAppManager#sendKey}); the keyboard types into the TV with {@code input text}, and delete goes through
 * {@link BackspaceKeyListener}.
 */
public class FireTvRemoteFragment extends BaseFragment3 {
    /** Each button's id and the key it sends. */
    static final int[][] KEYS = {
            {R.id.btnPower, KeyEvent.KEYCODE_POWER}, {R.id.btnHome, KeyEvent.KEYCODE_HOME},
            {R.id.btnBack, KeyEvent.KEYCODE_BACK}, {R.id.btnMenu, KeyEvent.KEYCODE_MENU},
            {R.id.btnUp, KeyEvent.KEYCODE_DPAD_UP}, {R.id.btnMute, KeyEvent.KEYCODE_VOLUME_MUTE},
            {R.id.btnLeft, KeyEvent.KEYCODE_DPAD_LEFT}, {R.id.btnOk, KeyEvent.KEYCODE_DPAD_CENTER},
            {R.id.btnRight, KeyEvent.KEYCODE_DPAD_RIGHT}, {R.id.btnVolumeDown, KeyEvent.KEYCODE_VOLUME_DOWN},
            {R.id.btnDown, KeyEvent.KEYCODE_DPAD_DOWN}, {R.id.btnVolumeUp, KeyEvent.KEYCODE_VOLUME_UP},
            {R.id.btnRewind, KeyEvent.KEYCODE_MEDIA_REWIND}, {R.id.btnPlay, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE},
            {R.id.btnForward, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD}};

    /** The shell the keyboard types through; set when the keyboard opens on a live connection. */
    public ShellClient shellClient;
    /**
     * Set in onViewCreated; typed characters reach the TV through the text watcher added to it.
     */
    public EditText edtKeyboard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_remote_firetv, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each KEYS row is {view id, key code}; only the id is used here to attach the listener.
        for (int[] key : KEYS) {
            view.findViewById(key[0]).setOnClickListener(this);
        }
        view.findViewById(R.id.btnKeyboard).setOnClickListener(this);
        edtKeyboard = view.findViewById(R.id.edtKeyboard);
        // The watcher below acts only on inserted text, so deletions are forwarded by this key
        // listener instead.
        edtKeyboard.setOnKeyListener(new BackspaceKeyListener(this));
        edtKeyboard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only what was just typed goes to the TV; input text takes %s for a space.
                if (count > 0 && shellClient != null) {
                    // Only the inserted range is sent. If the field holds "ab" and "c d" is pasted
                    // at the end, start is 2 and count is 3, so the command is input text c%sd.
                    String typed = s.subSequence(start, start + count).toString().replace(" ", "%s");
                    // Each insertion gets its own thread, which keeps the shell round-trip off the
                    // UI thread.
                    new Thread(new ShellCommandTask(shellClient, "input text " + typed)).start();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnKeyboard) {
            TvAppManager manager = TvAppManager.getInstance();
            // A new ShellClient is made each time the keyboard opens. When the manager is not
            // connected it is null, and typing then sends nothing.
            shellClient = manager.connected ? new ShellClient(manager.connection) : null;
            edtKeyboard.setVisibility(View.VISIBLE);
            // Moves focus to the field so keystrokes go into it.
            edtKeyboard.requestFocus();
            return;
        }
        // Checks every row, and the row whose id matches the clicked view sends its key code.
        for (int[] key : KEYS) {
            if (key[0] == view.getId()) {
                TvAppManager.getInstance().sendKey(key[1]);
            }
        }
    }
}
