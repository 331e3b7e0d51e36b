/*
 * Gives a WeakAlertDialog ExitClickListener's behaviour: any click dismisses it, and the exit
 * button also finishes the activity.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.WeakAlertDialog;

/**
 * Buttons of the exit alert; they work as on the exit dialog.
 */
public class DialogDismissListener extends ExitClickListener {
    public DialogDismissListener(Activity activity, WeakAlertDialog dialog) {
        super(activity, dialog);
    }
}
