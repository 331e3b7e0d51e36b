package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Sends the keyboard's delete key to the Fire TV as a key event over the remote's ADB shell.
 */
public final class BackspaceKeyListener implements View.OnKeyListener {
        public final FireTvRemoteFragment owner;

    public BackspaceKeyListener(FireTvRemoteFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // One press sends one delete: the key's down event, not its up event too.
        if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            String command = String.format("input keyevent %s", keyCode);
            ShellClient shellClient = owner.shellClient;
            if (shellClient != null) {
                // The command runs on a new thread so onKey does not wait on the shell. Nothing is
                // sent when shellClient is null.
                new Thread(new ShellCommandTask(shellClient, command)).start();
            }
        }
        // Returns true for every key, not just delete, so the view's own key handling never runs.
        return true;
    }
}
