package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public class BackKeyHandler {

    public View.OnClickListener onClickListener;

    public ViewGroup viewGroup;

    public BackKeyHandler(ViewGroup viewGroup, View.OnClickListener onClickListener) {
        this.viewGroup = viewGroup;
        this.onClickListener = onClickListener;
    }

    /**
     * Returns null for anything but a back-key release (key code 4, action 1 is ACTION_UP).
     * Returns true when the listener ran and false when none is set.
     */
    public Boolean handleBackKey(KeyEvent keyEvent) {
        if (keyEvent == null || keyEvent.getKeyCode() != 4 || keyEvent.getAction() != 1) {
            return null;
        }
        if (this.onClickListener != null) {
            // The view group is passed as the clicked view.
            this.onClickListener.onClick(this.viewGroup);
            return true;
        }
        return false;
    }
}
