/*
 * A ShowLoggingCallback that is inner to AdActivity; activity.super() makes the SettingActivity
 * its enclosing instance. It finishes that activity once the ad reports dismissal, whichever
 * network showed it.
 */
package unnamed;

import androidx.appcompat.app.AdActivity;

import com.ralteza.screenmirroring.remotetv.videocast.activity.SettingActivity;

/**
 * Back from settings: once the interstitial is gone, the screen closes.
 */
public class ExitConfirmListener extends AdActivity.ShowLoggingCallback {
    public final SettingActivity activity;

    public ExitConfirmListener(SettingActivity activity) {
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onAdDismissed(AdNetwork network) {
        activity.finish();
    }
}
