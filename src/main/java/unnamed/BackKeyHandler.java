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
     * Returns null for anything but a back-key release.
     * Returns true when the listener ran and false when none is set.
     */
    public Boolean handleBackKey(KeyEvent keyEvent) {
        if (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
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
