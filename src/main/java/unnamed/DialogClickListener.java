/*
 * Dialog click handler that passes its message to the owning promo activity's handleUrl.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogClickListener implements DialogInterface.OnClickListener {

    public final PromoActivity owner;
    public final String message;

    // Constructor for the class
    public DialogClickListener(PromoActivity owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Handle the click event
        if (owner.promoForce) {
            owner.handleUrl(message);
        }
    }
}
