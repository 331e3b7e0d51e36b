/*
 * Holds the buttons of a remote-control screen, one View per key, such as power, volume, channel,
 * the four colour keys and playback. A nested binding holds the d-pad. Each key field is typed
 * only as View, so callers can set click listeners on them but must cast to reach anything more
 * specific. The constructor takes more views than it keeps: layout containers and guidelines are
 * accepted and dropped, so they cannot be reached through this binding.
 */
package unnamed;

import android.view.View;

/** The views of fragment_remote_sony that the Sony remote listens to, and its d-pad. */
public final class FragmentRemoteSonyBinding {
    public final View root;
    public final View llRemoteSonyAudio;
    public final View llRemoteSonyBlue;
    public final View llRemoteSonyBlueHelp;
    public final View llRemoteSonyCC;
    public final View llRemoteSonyChannelDown;
    public final View llRemoteSonyChannelUp;
    public final View llRemoteSonyGreen;
    public final View llRemoteSonyHome;
    public final View llRemoteSonyInput;
    public final View llRemoteSonyMenu;
    public final View llRemoteSonyMute;
    public final View llRemoteSonyNext;
    public final View llRemoteSonyOptions;
    public final View llRemoteSonyPlayPause;
    /**
     * Like every key field here, power is a plain View, so any view type in the layout can serve
     * as the button.
     */
    public final View llRemoteSonyPower;
    public final View llRemoteSonyPre;
    public final View llRemoteSonyRed;
    public final View llRemoteSonyReturn;
    public final View llRemoteSonySource;
    public final View llRemoteSonyStop;
    public final View llRemoteSonyVolumeDown;
    public final View llRemoteSonyVolumeUp;
    public final View llRemoteSonyYellow;
    /**
     * The d-pad views live in their own binding and are reached through this field rather than as
     * fields of this class.
     */
    public final ViewRemoteSonyBinding viewRemoteSony;

    /**
     * Callers must pass the views in exactly this positional order. Almost every parameter has the
     * type View, so a swapped pair would still compile but would bind the wrong button.
     * constraintLayout, frameLayout, guideline13, guideline14, relativeLayout and relativeLayout3
     * are accepted but never stored.
     */
    public FragmentRemoteSonyBinding(View root, View constraintLayout, View frameLayout, View guideline13, View guideline14,
            View llRemoteSonyAudio, View llRemoteSonyBlue, View llRemoteSonyBlueHelp, View llRemoteSonyCC,
            View llRemoteSonyChannelDown, View llRemoteSonyChannelUp, View llRemoteSonyGreen, View llRemoteSonyHome,
            View llRemoteSonyInput, View llRemoteSonyMenu, View llRemoteSonyMute, View llRemoteSonyNext,
            View llRemoteSonyOptions, View llRemoteSonyPlayPause, View llRemoteSonyPower, View llRemoteSonyPre,
            View llRemoteSonyRed, View llRemoteSonyReturn, View llRemoteSonySource, View llRemoteSonyStop,
            View llRemoteSonyVolumeDown, View llRemoteSonyVolumeUp, View llRemoteSonyYellow, View relativeLayout,
            View relativeLayout3, ViewRemoteSonyBinding viewRemoteSony) {
        this.root = root;
        this.llRemoteSonyAudio = llRemoteSonyAudio;
        this.llRemoteSonyBlue = llRemoteSonyBlue;
        this.llRemoteSonyBlueHelp = llRemoteSonyBlueHelp;
        this.llRemoteSonyCC = llRemoteSonyCC;
        this.llRemoteSonyChannelDown = llRemoteSonyChannelDown;
        this.llRemoteSonyChannelUp = llRemoteSonyChannelUp;
        this.llRemoteSonyGreen = llRemoteSonyGreen;
        this.llRemoteSonyHome = llRemoteSonyHome;
        this.llRemoteSonyInput = llRemoteSonyInput;
        this.llRemoteSonyMenu = llRemoteSonyMenu;
        this.llRemoteSonyMute = llRemoteSonyMute;
        this.llRemoteSonyNext = llRemoteSonyNext;
        this.llRemoteSonyOptions = llRemoteSonyOptions;
        this.llRemoteSonyPlayPause = llRemoteSonyPlayPause;
        this.llRemoteSonyPower = llRemoteSonyPower;
        this.llRemoteSonyPre = llRemoteSonyPre;
        this.llRemoteSonyRed = llRemoteSonyRed;
        this.llRemoteSonyReturn = llRemoteSonyReturn;
        this.llRemoteSonySource = llRemoteSonySource;
        this.llRemoteSonyStop = llRemoteSonyStop;
        this.llRemoteSonyVolumeDown = llRemoteSonyVolumeDown;
        this.llRemoteSonyVolumeUp = llRemoteSonyVolumeUp;
        this.llRemoteSonyYellow = llRemoteSonyYellow;
        this.viewRemoteSony = viewRemoteSony;
    }
}
