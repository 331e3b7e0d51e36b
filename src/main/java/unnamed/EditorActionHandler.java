/*
 * Lets a dialog react to a delete key that arrives together with the editor's "done" action, and
 * passes every other editor action on unhandled.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.Objects;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final DismissableDialog owner;

    public EditorActionHandler(DismissableDialog dismissableDialog) {
        this.owner = dismissableDialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        DismissableDialog dismissableDialog = this.owner;
        Objects.requireNonNull(dismissableDialog);
        // A null event never matches, so actions without a key event fall through and return
        // false.
        if (actionId == EditorInfo.IME_ACTION_DONE && keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_DEL
                && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            dismissableDialog.handleDelete();
            // Returning true marks the action as consumed.
            return true;
        }
        return false;
    }
}
