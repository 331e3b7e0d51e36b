// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): reacting to the accessibility setting.
package unnamed;

import android.provider.Settings;

import com.lge.lgcast.screenmirroring.service.MirroringService;
import com.lge.lgcast.screenmirroring.uibc.UibcAccessibilityService;

/** Logs whether the UIBC accessibility service (which injects the TV's touches) is enabled now. */
public final class AccessibilityChangeListener implements Runnable {
    public final MirroringService service;

    public AccessibilityChangeListener(MirroringService service) {
        this.service = service;
    }

    @Override
    public void run() {
        String enabled = Settings.Secure.getString(service.getContentResolver(), "enabled_accessibility_services");
        Logger3.debug("UIBC accessibility %s", enabled != null && enabled.contains(UibcAccessibilityService.class.getName()));
    }
}
