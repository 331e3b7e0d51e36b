/*
 * Lets callers close a dialog and pass on a delete press without knowing the dialog's concrete
 * class.
 */
package unnamed;

/**
 * A dialog that can be dismissed and that handles the delete key pressed in its editor; an
 * android.app.Dialog implementing it already has dismiss().
 */
public interface DismissableDialog {
    void dismiss();

    void handleDelete();
}
