/*
 * Holds the LG remote's key views, its scroll view and the two page label and container pairs as
 * final fields. Keys are plain Views for click wiring; the labels are TextViews so their text or
 * style can be changed.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import com.ralteza.screenmirroring.remotetv.videocast.view.LockableScrollView;

/**
 * The views of fragment_remote_lg that the LG remote uses: its keys, the two page labels and
 * containers, and the scroll view.
 */
public final class RemoteLgBinding {
    /**
     * A LockableScrollView, not a plain ScrollView; it is the one scrolling container the screen
     * exposes.
     */
    public final LockableScrollView lockScrollView;
    public final View rltRemote3dModel;
    public final View rltRemoteBack;
    public final View rltRemoteChDown;
    public final View rltRemoteChUp;
    public final View rltRemoteChannelList;
    public final View rltRemoteEnter;
    public final View rltRemoteHome;
    public final View rltRemoteInput;
    public final View rltRemoteKeyboard;
    public final View rltRemoteNumber;
    public final View rltRemotePower;
    public final View rltRemoteProgramList;
    public final View rltRemoteVolumeDown;
    public final View rltRemoteVolumeMute;
    public final View rltRemoteVolumeUp;
    /**
     * tagMainControl and tagTrackPad are the two page containers, and tvMainControl and tvTrackPad
     * are their labels; the two pairs are set together when the page changes.
     */
    public final View tagMainControl;
    public final View tagTrackPad;
    public final TextView tvMainControl;
    public final TextView tvTrackPad;

    /**
     * Stores only the scroll view, the keys and the two label and container pairs. root,
     * constraintLayout, constraintLayout4, frameLayout, guideline13, guideline14, llFunction and
     * relativeLayout are taken and dropped, so they cannot be reached through this object. Nothing
     * is checked, so a null argument stays null in its field.
     */
    public RemoteLgBinding(View root, View constraintLayout, View constraintLayout4,
            View frameLayout, View guideline13, View guideline14, View llFunction,
            LockableScrollView lockScrollView, View relativeLayout, View rltRemote3dModel,
            View rltRemoteBack, View rltRemoteChDown, View rltRemoteChUp,
            View rltRemoteChannelList, View rltRemoteEnter, View rltRemoteHome,
            View rltRemoteInput, View rltRemoteKeyboard, View rltRemoteNumber, View rltRemotePower,
            View rltRemoteProgramList, View rltRemoteVolumeDown, View rltRemoteVolumeMute,
            View rltRemoteVolumeUp, View tagMainControl, View tagTrackPad, TextView tvMainControl,
            TextView tvTrackPad) {
        this.lockScrollView = lockScrollView;
        this.rltRemote3dModel = rltRemote3dModel;
        this.rltRemoteBack = rltRemoteBack;
        this.rltRemoteChDown = rltRemoteChDown;
        this.rltRemoteChUp = rltRemoteChUp;
        this.rltRemoteChannelList = rltRemoteChannelList;
        this.rltRemoteEnter = rltRemoteEnter;
        this.rltRemoteHome = rltRemoteHome;
        this.rltRemoteInput = rltRemoteInput;
        this.rltRemoteKeyboard = rltRemoteKeyboard;
        this.rltRemoteNumber = rltRemoteNumber;
        this.rltRemotePower = rltRemotePower;
        this.rltRemoteProgramList = rltRemoteProgramList;
        this.rltRemoteVolumeDown = rltRemoteVolumeDown;
        this.rltRemoteVolumeMute = rltRemoteVolumeMute;
        this.rltRemoteVolumeUp = rltRemoteVolumeUp;
        this.tagMainControl = tagMainControl;
        this.tagTrackPad = tagTrackPad;
        this.tvMainControl = tvMainControl;
        this.tvTrackPad = tvTrackPad;
    }
}
