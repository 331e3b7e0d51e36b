/*
 * Shows a TV remote screen: it inflates a layout of buttons, checks that every expected view is
 * present, and bundles them in a binding. It then routes each button's click to a connection
 * manager singleton as an encoded key string. Every click goes to analytics first. When the device
 * controller reports no connection, nothing is sent and a not-connected notice is shown instead.
 * onCreateView must run before onViewCreated, because onViewCreated reads the binding to register
 * this object as the click listener of every button. Play/pause keeps a small piece of state so
 * that alternate presses send different codes.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.connectsdk.DeviceConnectController;
import com.miracast.screen.mirroring.remote.casttotv.R;

/**
 * Acts as the single click listener for all remote buttons, so onClick tells them apart by view id
 * alone.
 */
public class SonyRemoteFragment extends AdActivityBase implements View.OnClickListener {
    /**
     * Set only by a successful onCreateView and null until then.
     */
    public FragmentRemoteSonyBinding binding;
    /**
     * Empty means the next play/pause press sends the first code. After that press it holds that
     * code, so the following press sends the second code and clears it.
     */
    public String lastPlayPauseCommand = "";

    /**
     * Passed to every key send. Its body is empty, which compiles only because the type leaves no
     * abstract method to implement, so every method keeps its inherited behaviour.
     */
    public final SonyConnectionManager.Callback callback = new SonyConnectionManager.Callback() {};

    /**
     * Returns the inflated root only when every required view exists; otherwise it throws, so a
     * layout missing a button fails here at once instead of later in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_remote_sony, container, false);
        // Look up every view of the layout; the first missing one is reported by its resource name
        int missingId = R.id.constraintLayout;
        // The labeled block is a jump target: any failed lookup breaks out to the error path
        // below, skipping the binding construction and the return.
        missing:
        {
            // missingId is assigned before each lookup, so after a break it names exactly the view
            // that was not found.
            ConstraintLayout constraintLayout = view.findViewById(missingId);
            if (constraintLayout == null) break missing;
            // The layout's root is cast to FrameLayout; a root of another type throws
            // ClassCastException here, before the remaining checks run.
            FrameLayout root = (FrameLayout) view;
            missingId = R.id.guideline13;
            Guideline guideline13 = view.findViewById(missingId);
            if (guideline13 == null) break missing;
            missingId = R.id.guideline14;
            Guideline guideline14 = view.findViewById(missingId);
            if (guideline14 == null) break missing;
            missingId = R.id.ll_remoteSonyAudio;
            // Views are checked in a fixed order, so when several are missing only the first one
            // in this order is reported.
            TextView llRemoteSonyAudio = view.findViewById(missingId);
            if (llRemoteSonyAudio == null) break missing;
            missingId = R.id.ll_remoteSonyBlue;
            View llRemoteSonyBlue = view.findViewById(missingId);
            if (llRemoteSonyBlue == null) break missing;
            missingId = R.id.ll_remoteSonyBlueHelp;
            TextView llRemoteSonyBlueHelp = view.findViewById(missingId);
            if (llRemoteSonyBlueHelp == null) break missing;
            missingId = R.id.ll_remoteSonyCC;
            FrameLayout llRemoteSonyCC = view.findViewById(missingId);
            if (llRemoteSonyCC == null) break missing;
            missingId = R.id.ll_remoteSonyChannelDown;
            FrameLayout llRemoteSonyChannelDown = view.findViewById(missingId);
            if (llRemoteSonyChannelDown == null) break missing;
            missingId = R.id.ll_remoteSonyChannelUp;
            FrameLayout llRemoteSonyChannelUp = view.findViewById(missingId);
            if (llRemoteSonyChannelUp == null) break missing;
            missingId = R.id.ll_remoteSonyGreen;
            View llRemoteSonyGreen = view.findViewById(missingId);
            if (llRemoteSonyGreen == null) break missing;
            missingId = R.id.ll_remoteSonyHome;
            FrameLayout llRemoteSonyHome = view.findViewById(missingId);
            if (llRemoteSonyHome == null) break missing;
            missingId = R.id.ll_remoteSonyInput;
            FrameLayout llRemoteSonyInput = view.findViewById(missingId);
            if (llRemoteSonyInput == null) break missing;
            missingId = R.id.ll_remoteSonyMenu;
            TextView llRemoteSonyMenu = view.findViewById(missingId);
            if (llRemoteSonyMenu == null) break missing;
            missingId = R.id.ll_remoteSonyMute;
            TextView llRemoteSonyMute = view.findViewById(missingId);
            if (llRemoteSonyMute == null) break missing;
            missingId = R.id.ll_remoteSonyNext;
            FrameLayout llRemoteSonyNext = view.findViewById(missingId);
            if (llRemoteSonyNext == null) break missing;
            missingId = R.id.ll_remoteSonyOptions;
            TextView llRemoteSonyOptions = view.findViewById(missingId);
            if (llRemoteSonyOptions == null) break missing;
            missingId = R.id.ll_remoteSonyPlayPause;
            FrameLayout llRemoteSonyPlayPause = view.findViewById(missingId);
            if (llRemoteSonyPlayPause == null) break missing;
            missingId = R.id.ll_remoteSonyPower;
            FrameLayout llRemoteSonyPower = view.findViewById(missingId);
            if (llRemoteSonyPower == null) break missing;
            missingId = R.id.ll_remoteSonyPre;
            FrameLayout llRemoteSonyPre = view.findViewById(missingId);
            if (llRemoteSonyPre == null) break missing;
            missingId = R.id.ll_remoteSonyRed;
            View llRemoteSonyRed = view.findViewById(missingId);
            if (llRemoteSonyRed == null) break missing;
            missingId = R.id.ll_remoteSonyReturn;
            TextView llRemoteSonyReturn = view.findViewById(missingId);
            if (llRemoteSonyReturn == null) break missing;
            missingId = R.id.ll_remoteSonySource;
            TextView llRemoteSonySource = view.findViewById(missingId);
            if (llRemoteSonySource == null) break missing;
            missingId = R.id.ll_remoteSonyStop;
            FrameLayout llRemoteSonyStop = view.findViewById(missingId);
            if (llRemoteSonyStop == null) break missing;
            missingId = R.id.ll_remoteSonyVolumeDown;
            FrameLayout llRemoteSonyVolumeDown = view.findViewById(missingId);
            if (llRemoteSonyVolumeDown == null) break missing;
            missingId = R.id.ll_remoteSonyVolumeUp;
            FrameLayout llRemoteSonyVolumeUp = view.findViewById(missingId);
            if (llRemoteSonyVolumeUp == null) break missing;
            missingId = R.id.ll_remoteSonyYellow;
            View llRemoteSonyYellow = view.findViewById(missingId);
            if (llRemoteSonyYellow == null) break missing;
            missingId = R.id.relativeLayout;
            RelativeLayout relativeLayout = view.findViewById(missingId);
            if (relativeLayout == null) break missing;
            missingId = R.id.relativeLayout3;
            RelativeLayout relativeLayout3 = view.findViewById(missingId);
            if (relativeLayout3 == null) break missing;
            missingId = R.id.view_remote_sony;
            View viewRemoteSony = view.findViewById(missingId);
            if (viewRemoteSony == null) break missing;
            // The nested view gets its own binding, which holds the direction and OK buttons that
            // onViewCreated wires up.
            ViewRemoteSonyBinding remoteSonyBinding = ViewRemoteSonyBinding.bind(viewRemoteSony);
            // The root is passed twice, once as the binding's root and once as a named field of
            // its own.
            binding = new FragmentRemoteSonyBinding(root, constraintLayout, root, guideline13,
                    guideline14, llRemoteSonyAudio, llRemoteSonyBlue, llRemoteSonyBlueHelp,
                    llRemoteSonyCC, llRemoteSonyChannelDown, llRemoteSonyChannelUp, llRemoteSonyGreen,
                    llRemoteSonyHome, llRemoteSonyInput, llRemoteSonyMenu, llRemoteSonyMute, llRemoteSonyNext,
                    llRemoteSonyOptions, llRemoteSonyPlayPause, llRemoteSonyPower, llRemoteSonyPre,
                    llRemoteSonyRed, llRemoteSonyReturn, llRemoteSonySource, llRemoteSonyStop,
                    llRemoteSonyVolumeDown, llRemoteSonyVolumeUp, llRemoteSonyYellow, relativeLayout,
                    relativeLayout3, remoteSonyBinding);
            // Reached only after every lookup succeeds and the binding is stored, so binding is
            // non-null from here on.
            return root;
        }
        // Reached only through a break; getResourceName turns the numeric id into its readable
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        // The exception signals a layout that lacks a view this screen needs.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Depends on the binding set by onCreateView; if that method threw, this one is never reached.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same listener goes on every button, and registration order has no effect because
        // dispatch depends only on the clicked view's id.
        binding.llRemoteSonyRed.setOnClickListener(this);
        binding.llRemoteSonyGreen.setOnClickListener(this);
        binding.llRemoteSonyYellow.setOnClickListener(this);

        binding.llRemoteSonyBlue.setOnClickListener(this);
        binding.llRemoteSonyChannelUp.setOnClickListener(this);
        binding.llRemoteSonyChannelDown.setOnClickListener(this);
        // The direction pad and OK button sit in the nested binding but are matched in onClick by
        // their ids, just like the others.
        binding.viewRemoteSony.llRemoteSonyUp.setOnClickListener(this);

        binding.viewRemoteSony.llRemoteSonyRight.setOnClickListener(this);
        binding.viewRemoteSony.llRemoteSonyLeft.setOnClickListener(this);
        binding.viewRemoteSony.llRemoteSonyBottom.setOnClickListener(this);
        binding.viewRemoteSony.llRemoteSonyOk.setOnClickListener(this);

        binding.llRemoteSonyVolumeUp.setOnClickListener(this);
        binding.llRemoteSonyVolumeDown.setOnClickListener(this);
        binding.llRemoteSonyReturn.setOnClickListener(this);
        binding.llRemoteSonyBlueHelp.setOnClickListener(this);

        binding.llRemoteSonyOptions.setOnClickListener(this);
        binding.llRemoteSonyAudio.setOnClickListener(this);
        binding.llRemoteSonyPre.setOnClickListener(this);
        binding.llRemoteSonyPlayPause.setOnClickListener(this);

        binding.llRemoteSonyNext.setOnClickListener(this);
        binding.llRemoteSonyStop.setOnClickListener(this);
        binding.llRemoteSonyHome.setOnClickListener(this);
        binding.llRemoteSonyCC.setOnClickListener(this);

        binding.llRemoteSonyMute.setOnClickListener(this);
        binding.llRemoteSonySource.setOnClickListener(this);
        binding.llRemoteSonyMenu.setOnClickListener(this);
        binding.llRemoteSonyPower.setOnClickListener(this);

        // Input and Source are both registered, and later both send the same key.
        binding.llRemoteSonyInput.setOnClickListener(this);
    }

    /**
     * Records the click; then, only while connected, notifies the base class and picks the key for
     * the clicked view.
     */
    @Override
    public void onClick(View v) {
        // Tracked before the connection check, so taps are recorded even when nothing can be sent.
        Analytics.trackClick(v);
        // The connection state comes from a shared controller instance, not from this fragment.
        if (DeviceConnectController.getInstance().isConnected()) {
            // Called for any click while connected, even one whose id matches no branch below and
            // so sends nothing.
            onRemoteKeyPressed();
            int id = v.getId();
            // Each branch logs a named event and then sends that button's fixed key string with
            // the shared callback; the strings are passed through unchanged.
            if (id == R.id.ll_remoteSonyRed) {
                logEvent("sony:key_red_press");
                // context is inherited from the base class and handed to the manager with each
                // key.
                SonyConnectionManager.getInstance().sendKey(context, "AAAAAgAAAJcAAAAlAw==", callback);
            } else if (id == R.id.ll_remoteSonyGreen) {
                logEvent("sony:key_green_press");
                SonyConnectionManager.getInstance().sendKey(context, "AAAAAgAAAJcAAAAmAw==", callback);
            } else if (id == R.id.ll_remoteSonyYellow) {
                logEvent("sony:key_yellow_press");
                SonyConnectionManager.getInstance().sendKey(context, "AAAAAgAAAJcAAAAnAw==", callback);
            } else if (id == R.id.ll_remoteSonyBlue) {
                logEvent("sony:key_blue_press");
                SonyConnectionManager.getInstance().sendKey(context, "AAAAAgAAAJcAAAAkAw==", callback);
            } else if (id == R.id.ll_remoteSonyChannelUp) {
                logEvent("sony:key_ch_up_press");
                // The channel, direction, volume and other keys follow the same pattern; only the
                // event name and the key string differ.
                SonyConnectionManager.getInstance().sendKey(context, "AAAAAQAAAAEAAAAQAw==", callback);
            } else if (id == R.id.ll_remoteSonyChannelDown) {
                logEvent("sony:key_ch_down_press");
                SonyConnectionManager.getInstance().sendKey(context, "AAAAAQAAAAEAAAARAw==", callback);
            } else if (id == R.id.ll_remoteSonyUp) {
                logEvent("sony:key_up_press");
                SonyConnectionManager.getInstance().sendKey(context, "AAAAAQAAAAEAAAB0Aw==", callback);
            } else if (id == R.id.ll_remoteSonyRight) {
                logEvent("sony:key_right_press");
                SonyConnectionManager.getInstance().sendKey(context, "AAAAAQAAAAEAAAAzAw==", callback);
            } else if (id == R.id.ll_remoteSonyBottom) {
                logEvent("sony:key_down_press");
                SonyConnectionManager.getInstance().sendKey(context, "AAAAAQAAAAEAAAB1Aw==", callback);
            } else if (id == R.id.ll_remoteSonyLeft) {
                logEvent("sony:key_left_press");
                SonyConnectionManager.getInstance().sendKey(context, "AAAAAQAAAAEAAAA0Aw==", callback);
            } else if (id == R.id.ll_remoteSonyOk) {
                logEvent("sony:key_ok_press");
                SonyConnectionManager.getInstance().sendKey(context, "AAAAAQAAAAEAAABlAw==", callback);
            } else if (id == R.id.ll_remoteSonyVolumeUp) {
                logEvent("sony:key_vol_up_press");
                SonyConnectionManager.getInstance().sendKey(context, "AAAAAQAAAAEAAAASAw==", callback);
            } else if (id == R.id.ll_remoteSonyVolumeDown) {
                logEvent("sony:key_vol_down_press");
                SonyConnectionManager.getInstance().sendKey(context, "AAAAAQAAAAEAAAATAw==", callback);
            } else if (id == R.id.ll_remoteSonyReturn) {
                logEvent("sony:key_return_press");
                SonyConnectionManager.getInstance().sendKey(context, "AAAAAgAAAJcAAAAjAw==", callback);
            } else if (id == R.id.ll_remoteSonyBlueHelp) {
                logEvent("sony:key_help_press");
                SonyConnectionManager.getInstance().sendKey(context, "AAAAAgAAAMQAAABNAw==", callback);
            } else if (id == R.id.ll_remoteSonyOptions) {
                logEvent("sony:key_option_press");
                SonyConnectionManager.getInstance().sendKey(context, "AAAAAgAAAJcAAAA2Aw==", callback);
            } else if (id == R.id.ll_remoteSonyAudio) {
                logEvent("sony:key_audio_press");
                SonyConnectionManager.getInstance().sendKey(context, "AAAAAQAAAAEAAAAXAw==", callback);
            } else if (id == R.id.ll_remoteSonyPre) {
                logEvent("sony:key_prev_press");
                SonyConnectionManager.getInstance().sendKey(context, "AAAAAgAAAJcAAAA8Aw==", callback);
            } else if (id == R.id.ll_remoteSonyPlayPause) {
                logEvent("sony:key_playpause_press");
                // Toggle trace: with the state empty, the first press sends the first code and
                // stores it. The second press finds it stored, sends the other code and resets to
                // empty. A third press starts over.
                if (lastPlayPauseCommand.equals("AAAAAgAAAJcAAAAZAw==")) {
                    // Clearing the state means the press after this one sends the first code
                    // again.
                    SonyConnectionManager.getInstance().sendKey(context, "AAAAAgAAAJcAAAAaAw==", callback);
                    lastPlayPauseCommand = "";
                } else {
                    // The state is updated as soon as sendKey returns, without waiting on the
                    // callback.
                    SonyConnectionManager.getInstance().sendKey(context, "AAAAAgAAAJcAAAAZAw==", callback);
                    lastPlayPauseCommand = "AAAAAgAAAJcAAAAZAw==";
                }
            } else if (id == R.id.ll_remoteSonyNext) {
                logEvent("sony:key_next_press");
                SonyConnectionManager.getInstance().sendKey(context, "AAAAAgAAAJcAAAA9Aw==", callback);
            } else if (id == R.id.ll_remoteSonyStop) {
                logEvent("sony:key_stop_press");
                SonyConnectionManager.getInstance().sendKey(context, "AAAAAgAAAJcAAAAYAw==", callback);
            } else if (id == R.id.ll_remoteSonyHome) {
                logEvent("sony:key_home_press");
                SonyConnectionManager.getInstance().sendKey(context, "AAAAAQAAAAEAAABgAw==", callback);
            } else if (id == R.id.ll_remoteSonyCC) {
                logEvent("sony:key_cc_press");
                SonyConnectionManager.getInstance().sendKey(context, "AAAAAgAAAJcAAAAoAw==", callback);
            } else if (id == R.id.ll_remoteSonyMute) {
                logEvent("sony:key_mute_press");
                SonyConnectionManager.getInstance().sendKey(context, "AAAAAQAAAAEAAAAUAw==", callback);
            } else if (id == R.id.ll_remoteSonySource || id == R.id.ll_remoteSonyInput) {
                logEvent("sony:key_input_press");
                SonyConnectionManager.getInstance().sendKey(context, "AAAAAQAAAAEAAAAlAw==", callback);
            } else if (id == R.id.ll_remoteSonyMenu) {
                logEvent("sony:key_menu_press");
                SonyConnectionManager.getInstance().sendKey(context, "AAAAAgAAABoAAABYAw==", callback);
            } else if (id == R.id.ll_remoteSonyPower) {
                logEvent("sony:key_power_press");
                SonyConnectionManager.getInstance().sendKey(context, "AAAAAQAAAAEAAAAVAw==", callback);
            }
        } else {
            // Nothing is logged or sent in this case; only the not-connected notice appears.
            showNotConnected();
        }
    }
}
