/*
 * Keeps the five d-pad views of the LG remote page so the fragment can attach their listeners.
 */
package unnamed;

import android.view.View;

/** The d-pad of fragment_remote_lg_main_control: up, down, left, right and OK. */
public final class LGMainControlBinding {
    public final View rltRemoteDown;
    public final View rltRemoteLeft;
    public final View rltRemoteOk;
    public final View rltRemoteRight;
    public final View rltRemoteUp;

    /**
     * Accepts every view of the layout but stores only the five buttons; root, the guidelines and
     * relativeLayout2 are discarded.
     */
    public LGMainControlBinding(View root, View guideline16, View guideline17, View guideline19,
            View guideline20, View relativeLayout2, View rltRemoteDown, View rltRemoteLeft,
            View rltRemoteOk, View rltRemoteRight, View rltRemoteUp) {
        this.rltRemoteDown = rltRemoteDown;
        this.rltRemoteLeft = rltRemoteLeft;
        this.rltRemoteOk = rltRemoteOk;
        this.rltRemoteRight = rltRemoteRight;
        this.rltRemoteUp = rltRemoteUp;
    }
}
