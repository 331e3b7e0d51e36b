package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import java.util.Objects;

public final class EditTextConfirmListener implements DialogInterface.OnClickListener {
   public final ChannelFragmentBase fragment;
   public final EditText input;

   public EditTextConfirmListener(ChannelFragmentBase fragment, EditText input) {
      this.fragment = fragment;
      this.input = input;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ChannelFragmentBase fragment = this.fragment;
      EditText input = this.input;
      // Fails fast if the fragment is null. The dialog is confirmed before the toast is shown.
      Objects.requireNonNull(fragment);
      fragment.onDialogConfirmed();
      SoftKeyboard.hide(fragment.hostActivity, input);
   }
}
