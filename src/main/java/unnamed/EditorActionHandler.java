package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import java.util.Objects;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final DismissableDialog owner;

    public EditorActionHandler(DismissableDialog dismissableDialog) {
        this.owner = dismissableDialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        DismissableDialog dismissableDialog = this.owner;
        Objects.requireNonNull(dismissableDialog);
        // Runs only for a DONE action carrying a KEYCODE_DEL key-down event. Returning true
        // consumes the event.
        if (i == 6 && keyEvent != null && keyEvent.getKeyCode() == 67 && keyEvent.getAction() == 0) {
            dismissableDialog.handleDelete();
            return true;
        }
        return false;
    }
}
