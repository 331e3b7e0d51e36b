/*
 * Holds the Android TV remote's key views and the d-pad's nested binding as final fields for the
 * fragment to wire up. Every key is a plain View, which is enough for click listeners; anything
 * specific to a view type needs a cast.
 */
package unnamed;

import android.view.View;

/** The keys of fragment_android_tv and its d-pad include. */
public final class RemoteAtvBinding {
    public final View llRemoteAtv3dModel;
    public final View llRemoteAtvApps;
    public final View llRemoteAtvBlue;
    public final View llRemoteAtvChannelDown;
    public final View llRemoteAtvChannelUp;
    public final View llRemoteAtvExit;
    public final View llRemoteAtvGreen;
    public final View llRemoteAtvGuide;
    public final View llRemoteAtvHome;
    public final View llRemoteAtvInfo;
    public final View llRemoteAtvInput;
    public final View llRemoteAtvMenu;
    public final View llRemoteAtvMute;
    public final View llRemoteAtvNext;
    public final View llRemoteAtvPlayPause;
    public final View llRemoteAtvPower;
    public final View llRemoteAtvPre;
    public final View llRemoteAtvRed;
    public final View llRemoteAtvReturn;
    public final View llRemoteAtvStop;
    public final View llRemoteAtvVolumeDown;
    public final View llRemoteAtvVolumeUp;
    public final View llRemoteAtvYellow;
    /**
     * The d-pad's views come as a ViewRemoteSonyBinding object rather than as separate fields
     * here, so its keys are reached through this reference.
     */
    public final ViewRemoteSonyBinding viewRemoteAtv;

    /**
     * Receives every view of the layout but stores only the keys and the d-pad: root,
     * constraintLayout, frameLayout, guideline13, guideline14, relativeLayout and relativeLayout3
     * are taken and dropped, so no code can reach them through this object. Arguments are stored
     * without checks, so a null key stays null and setting a listener on it would fail.
     */
    public RemoteAtvBinding(View root, View constraintLayout, View frameLayout, View guideline13,
            View guideline14, View llRemoteAtv3dModel, View llRemoteAtvApps, View llRemoteAtvBlue,
            View llRemoteAtvChannelDown, View llRemoteAtvChannelUp, View llRemoteAtvExit,
            View llRemoteAtvGreen, View llRemoteAtvGuide, View llRemoteAtvHome,
            View llRemoteAtvInfo, View llRemoteAtvInput, View llRemoteAtvMenu,
            View llRemoteAtvMute, View llRemoteAtvNext, View llRemoteAtvPlayPause,
            View llRemoteAtvPower, View llRemoteAtvPre, View llRemoteAtvRed,
            View llRemoteAtvReturn, View llRemoteAtvStop, View llRemoteAtvVolumeDown,
            View llRemoteAtvVolumeUp, View llRemoteAtvYellow, View relativeLayout,
            View relativeLayout3, ViewRemoteSonyBinding viewRemoteAtv) {
        this.llRemoteAtv3dModel = llRemoteAtv3dModel;
        this.llRemoteAtvApps = llRemoteAtvApps;
        this.llRemoteAtvBlue = llRemoteAtvBlue;
        this.llRemoteAtvChannelDown = llRemoteAtvChannelDown;
        this.llRemoteAtvChannelUp = llRemoteAtvChannelUp;
        this.llRemoteAtvExit = llRemoteAtvExit;
        this.llRemoteAtvGreen = llRemoteAtvGreen;
        this.llRemoteAtvGuide = llRemoteAtvGuide;
        this.llRemoteAtvHome = llRemoteAtvHome;
        this.llRemoteAtvInfo = llRemoteAtvInfo;
        this.llRemoteAtvInput = llRemoteAtvInput;
        this.llRemoteAtvMenu = llRemoteAtvMenu;
        this.llRemoteAtvMute = llRemoteAtvMute;
        this.llRemoteAtvNext = llRemoteAtvNext;
        this.llRemoteAtvPlayPause = llRemoteAtvPlayPause;
        this.llRemoteAtvPower = llRemoteAtvPower;
        this.llRemoteAtvPre = llRemoteAtvPre;
        this.llRemoteAtvRed = llRemoteAtvRed;
        this.llRemoteAtvReturn = llRemoteAtvReturn;
        this.llRemoteAtvStop = llRemoteAtvStop;
        this.llRemoteAtvVolumeDown = llRemoteAtvVolumeDown;
        this.llRemoteAtvVolumeUp = llRemoteAtvVolumeUp;
        this.llRemoteAtvYellow = llRemoteAtvYellow;
        this.viewRemoteAtv = viewRemoteAtv;
    }
}
