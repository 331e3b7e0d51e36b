/*
 * Dialog button handler that tells the ConnectToTvFragment the dialog was confirmed and then hides
 * the soft keyboard for the given EditText. The dialog and button arguments are ignored, so every
 * button wired to it confirms.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import java.util.Objects;

public final class EditTextConfirmListener implements DialogInterface.OnClickListener {
   public final ConnectToTvFragment fragment;
   public final EditText input;

   public EditTextConfirmListener(ConnectToTvFragment fragment, EditText input) {
      this.fragment = fragment;
      this.input = input;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Objects.requireNonNull(fragment);
      // Confirmation runs first; the keyboard is hidden afterwards using the fragment's host
      // activity.
      fragment.onDialogConfirmed();
      SoftKeyboard.hide(fragment.hostActivity, input);
   }
}
