// Stand-in for LG's cast library (com.lge.lgcast, not served here): the UIBC accessibility service.
package com.lge.lgcast.screenmirroring.uibc;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

/**
 * The accessibility service through which touches from the TV (UIBC) would reach other apps. Mirroring
 * starts it; no TV sends touches here, so it takes no events.
 */
public class UibcAccessibilityService extends AccessibilityService {
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
