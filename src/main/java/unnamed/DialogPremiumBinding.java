/*
 * Inflates the premium dialog layout with no parent and looks up its close button, failing at once
 * if the button is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.miracast.screen.mirroring.remote.casttotv.R;

/** The views of dialog_premium, the thank-you dialog after a purchase. */
public final class DialogPremiumBinding {
    public final View root;
    public final View btnClose;

    private DialogPremiumBinding(View root, View btnClose) {
        this.root = root;
        this.btnClose = btnClose;
    }

    public static DialogPremiumBinding inflate(LayoutInflater inflater) {
        // The parent is null and attachToRoot is false because the dialog attaches the root
        // itself.
        View root = inflater.inflate(R.layout.dialog_premium, null, false);
        View btnClose = root.findViewById(R.id.btnClose);
        if (btnClose == null) {
            // Names the missing id's resource, so a layout without btnClose fails here at inflate
            // time instead of with a null later.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.btnClose)));
        }
        return new DialogPremiumBinding(root, btnClose);
    }
}
