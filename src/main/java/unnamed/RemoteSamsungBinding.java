/*
 * Holds the Samsung remote's root and key views as final fields for the fragment to attach
 * listeners to. All keys are typed as plain View, so anything beyond click wiring needs a cast.
 */
package unnamed;

import android.view.View;

/** The views of fragment_remote_samsung that the Samsung remote listens to. */
public final class RemoteSamsungBinding {
    /**
     * Unlike the ATV and LG bindings, root is kept, so the fragment can return it as its content.
     */
    public final View root;
    public final View llInputSamsung;
    public final View llPowerSamsung;
    public final View llRemoteBackSs;
    public final View llRemoteChDownSs;
    public final View llRemoteChUpSs;
    public final View llRemoteChannelSs;
    public final View llRemoteDownSs;
    public final View llRemoteEnterSs;
    public final View llRemoteHomeSs;
    public final View llRemoteInfoSs;
    public final View llRemoteLeftSs;
    public final View llRemoteMuteSs;
    public final View llRemoteNumberSs;
    public final View llRemoteOkSs;
    public final View llRemoteProgramSs;
    public final View llRemoteRightSs;
    public final View llRemoteSettingSs;
    public final View llRemoteUpSs;
    public final View llRemoteVolDowSs;
    public final View llRemoteVolUpSs;

    /**
     * Stores root and the keys only: constraintLayout, constraintLayout4, frameLayout, the
     * guidelines and relativeLayout are taken and dropped. Nothing is checked, so a null key stays
     * null in its field.
     */
    public RemoteSamsungBinding(View root, View constraintLayout, View constraintLayout4, View frameLayout,
            View guideline13, View guideline14, View guideline16, View guideline17, View guideline19, View guideline20,
            View llInputSamsung, View llPowerSamsung, View llRemoteBackSs, View llRemoteChDownSs, View llRemoteChUpSs,
            View llRemoteChannelSs, View llRemoteDownSs, View llRemoteEnterSs, View llRemoteHomeSs, View llRemoteInfoSs,
            View llRemoteLeftSs, View llRemoteMuteSs, View llRemoteNumberSs, View llRemoteOkSs, View llRemoteProgramSs,
            View llRemoteRightSs, View llRemoteSettingSs, View llRemoteUpSs, View llRemoteVolDowSs, View llRemoteVolUpSs,
            View relativeLayout) {
        this.root = root;
        this.llInputSamsung = llInputSamsung;
        this.llPowerSamsung = llPowerSamsung;
        this.llRemoteBackSs = llRemoteBackSs;
        this.llRemoteChDownSs = llRemoteChDownSs;
        this.llRemoteChUpSs = llRemoteChUpSs;
        this.llRemoteChannelSs = llRemoteChannelSs;
        this.llRemoteDownSs = llRemoteDownSs;
        this.llRemoteEnterSs = llRemoteEnterSs;
        this.llRemoteHomeSs = llRemoteHomeSs;
        this.llRemoteInfoSs = llRemoteInfoSs;
        this.llRemoteLeftSs = llRemoteLeftSs;
        this.llRemoteMuteSs = llRemoteMuteSs;
        this.llRemoteNumberSs = llRemoteNumberSs;
        this.llRemoteOkSs = llRemoteOkSs;
        this.llRemoteProgramSs = llRemoteProgramSs;
        this.llRemoteRightSs = llRemoteRightSs;
        this.llRemoteSettingSs = llRemoteSettingSs;
        this.llRemoteUpSs = llRemoteUpSs;
        this.llRemoteVolDowSs = llRemoteVolDowSs;
        this.llRemoteVolUpSs = llRemoteVolUpSs;
    }
}
