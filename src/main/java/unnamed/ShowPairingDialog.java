/*
 * Builds and shows a dialog asking for a pairing code, with a text field, Cancel and OK buttons,
 * and a dismiss listener, each wired back to the pairing controller. The keyboard task is posted
 * to the field 500 ms after it requests focus, so it runs after show() has returned on this
 * thread.
 */
package unnamed;

import android.widget.EditText;

import androidx.appcompat.app.WeakAlertDialog;

import com.miracast.screen.mirroring.remote.casttotv.R;

public final class ShowPairingDialog implements Runnable {
  public final PairingController pairingController;

  public ShowPairingDialog(PairingController pairingController) {
    this.pairingController = pairingController;
  }

  @Override
  public final void run() {
    PairingController controller = pairingController;
    // A failure while building or showing the dialog ends the pairing as Cancel would, so the
    // controller reports that the connect failed.
    try {
      BaseFragment3 fragment = controller.fragment;
      EditText editText = new EditText(fragment.hostActivity);
      editText.requestFocus();
      editText.postDelayed(new ShowKeyboardRunnable(controller, editText), 500L);
      // Without a cancelable dialog, back presses and outside touches cannot close it without
      // going through the Cancel or OK listeners.
      new WeakAlertDialog.Builder(controller.fragment.hostActivity, R.style.Theme_MaterialComponents_Dialog_Alert)
          .setTitle(R.string.enter_pairing_code)
          .setView(editText)
          .setCancelable(false)
          .setNegativeButton(R.string.dialog_button_cancel, new CancelListener(controller))
          .setPositiveButton(R.string.dialog_button_ok, new ConfirmListener(controller, editText))
          .setOnDismissListener(new DismissListener(controller, editText))
          .show();
    } catch (Throwable t) {
      // The disconnect goes to the client obtained for the fragment's host activity.
      TvRemoteClient.getInstance(controller.fragment.hostActivity).disconnect();
    }
  }
}
