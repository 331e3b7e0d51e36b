/*
 * Activity base that adds a flag for promotion dialogs and a link opener; handleUrl passes the URL
 * and this activity to UrlEncoder.openUrl.
 */
package unnamed;

import androidx.appcompat.app.GdprActivity;

/**
 * Activity that can send the user to a promoted app or page.
 */
public class PromoActivity extends GdprActivity {
    /** A promotion dialog's button opens its link instead of just closing. */
    public boolean promoForce;

    /** Opens a market or web link; nothing happens when no app can open it. */
    public void handleUrl(String url) {
        UrlEncoder.openUrl(this, url);
    }
}
