/*
 * Routes a back icon's click to the activity's onBackPressed, so it behaves exactly like the
 * system back key.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** A back icon: the click goes where the system back key goes. */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
