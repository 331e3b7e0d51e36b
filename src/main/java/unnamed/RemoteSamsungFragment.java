/*
 * Builds and drives a TV remote-control screen. onCreateView inflates the layout, looks up each
 * required view in a fixed order and stores them in binding, or throws naming the first view
 * missing. onViewCreated then registers this fragment as the click listener on twenty of those
 * views. onClick records the click and checks the connection. It then sends a key string through
 * ConnectManager, opens a number-pad dialog, or shows the not-connected message. binding is the
 * only state the methods share: onCreateView writes it and onViewCreated reads it, so the
 * framework's call order keeps it non-null.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.connectsdk.DeviceConnectController;
import com.miracast.screen.mirroring.remote.casttotv.R;

/**
 * One listener serves every button. Adding a control takes both a setOnClickListener call in
 * onViewCreated and a matching case in onClick. A view registered without a case still triggers
 * tracking and onRemoteKeyPressed but sends nothing.
 */
public class RemoteSamsungFragment extends AdActivityBase implements View.OnClickListener {

    /**
     * Null until onCreateView reaches its successful return; if that method throws, the field is
     * not assigned.
     */
    public RemoteSamsungBinding binding;
    @SuppressLint("NonConstantResourceId")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters and the framework
        // adds the returned view itself. Attaching here would give the view a parent before the
        // framework tries to add it.
        View view = inflater.inflate(R.layout.fragment_remote_samsung,
                container, false);
        // id always holds the resource id of the lookup in progress. It is set just before each
        // findViewById, so when a lookup returns null and the nesting unwinds, id still names that
        // view for the exception at the end.
        int id = R.id.constraintLayout;
        // Lookups run in a fixed order, and each one is reached only if all before it succeeded.
        // Example: if the layout lacks guideline16 but has everything before it, the search stops
        // there with id set to guideline16. Nothing after it is looked up.
        ConstraintLayout constraintLayout = view.findViewById(R.id.constraintLayout);
        if (constraintLayout != null) {
            id = R.id.constraintLayout4;
            ConstraintLayout constraintLayout4 = view.findViewById(R.id.constraintLayout4);
            if (constraintLayout4 != null) {
                // The cast happens only once both constraint layouts are found. A root that is not
                // a FrameLayout fails here with ClassCastException instead of the missing-view
                // exception.
                FrameLayout root = (FrameLayout) view;
                // The six guidelines are looked up only so their absence is caught and they can be
                // stored in binding; no method in this class reads them afterwards.
                id = R.id.guideline13;
                Guideline guideline13 = view.findViewById(R.id.guideline13);
                if (guideline13 != null) {
                    id = R.id.guideline14;
                    Guideline guideline14 = view.findViewById(R.id.guideline14);
                    if (guideline14 != null) {
                        id = R.id.guideline16;
                        Guideline guideline16 = view.findViewById(R.id.guideline16);
                        if (guideline16 != null) {
                            id = R.id.guideline17;
                            Guideline guideline17 = view.findViewById(R.id.guideline17);
                            if (guideline17 != null) {
                                id = R.id.guideline19;
                                Guideline guideline19 = view.findViewById(R.id.guideline19);
                                if (guideline19 != null) {
                                    id = R.id.guideline20;
                                    Guideline guideline20 = view.findViewById(R.id.guideline20);
                                    if (guideline20 != null) {
                                        id = R.id.ll_input_samsung;
                                        // findViewById is generic, so each result is cast to the
                                        // declared local type on assignment. A view with a
                                        // matching id but another class throws ClassCastException
                                        // here, not a missing-view error.
                                        ImageView llInputSamsung = view.findViewById(R.id.ll_input_samsung);
                                        if (llInputSamsung != null) {
                                            id = R.id.ll_power_samsung;
                                            ImageView llPowerSamsung = view.findViewById(R.id.ll_power_samsung);
                                            if (llPowerSamsung != null) {
                                                id = R.id.ll_remote_back_ss;
                                                // Declared types differ across controls (ImageView,
                                                // LinearLayout, FrameLayout, TextView). Changing a
                                                // control's class in the layout means changing its
                                                // type here and in the binding, or the cast fails.
                                                LinearLayout llRemoteBackSs =
                                                        view.findViewById(R.id.ll_remote_back_ss);
                                                if (llRemoteBackSs != null) {
                                                    id = R.id.ll_remote_ch_down_ss;
                                                    FrameLayout llRemoteChDownSs =
                                                            view.findViewById(R.id.ll_remote_ch_down_ss);
                                                    if (llRemoteChDownSs != null) {
                                                        id = R.id.ll_remote_ch_up_ss;
                                                        FrameLayout llRemoteChUpSs =
                                                                view.findViewById(R.id.ll_remote_ch_up_ss);
                                                        if (llRemoteChUpSs != null) {
                                                            id = R.id.ll_remote_channel_ss;
                                                            LinearLayout llRemoteChannelSs =
                                                                    view.findViewById(R.id.ll_remote_channel_ss);
                                                            if (llRemoteChannelSs != null) {
                                                                id = R.id.ll_remote_down_ss;
                                                                FrameLayout llRemoteDownSs =
                                                                        view.findViewById(R.id.ll_remote_down_ss);
                                                                if (llRemoteDownSs != null) {
                                                                    id = R.id.ll_remote_enter_ss;
                                                                    LinearLayout llRemoteEnterSs = view.findViewById(R.id.ll_remote_enter_ss);
                                                                    if (llRemoteEnterSs != null) {
                                                                        id = R.id.ll_remote_home_ss;
                                                                        TextView llRemoteHomeSs = view.findViewById(R.id.ll_remote_home_ss);
                                                                        if (llRemoteHomeSs != null) {
                                                                            id = R.id.ll_remote_info_ss;
                                                                            TextView llRemoteInfoSs = view.findViewById(R.id.ll_remote_info_ss);
                                                                            if (llRemoteInfoSs != null) {
                                                                                id = R.id.ll_remote_left_ss;
                                                                                FrameLayout llRemoteLeftSs = view.findViewById(R.id.ll_remote_left_ss);
                                                                                if (llRemoteLeftSs != null) {
                                                                                    id = R.id.ll_remote_mute_ss;
                                                                                    LinearLayout llRemoteMuteSs = view.findViewById(R.id.ll_remote_mute_ss);
                                                                                    if (llRemoteMuteSs != null) {
                                                                                        id = R.id.ll_remote_number_ss;
                                                                                        LinearLayout llRemoteNumberSs = view.findViewById(R.id.ll_remote_number_ss);
                                                                                        if (llRemoteNumberSs != null) {
                                                                                            id = R.id.ll_remote_ok_ss;
                                                                                            TextView llRemoteOkSs = view.findViewById(R.id.ll_remote_ok_ss);
                                                                                            if (llRemoteOkSs != null) {
                                                                                                id = R.id.ll_remote_program_ss;
                                                                                                LinearLayout llRemoteProgramSs = view.findViewById(R.id.ll_remote_program_ss);
                                                                                                if (llRemoteProgramSs != null) {
                                                                                                    id = R.id.ll_remote_right_ss;
                                                                                                    FrameLayout llRemoteRightSs = view.findViewById(R.id.ll_remote_right_ss);
                                                                                                    if (llRemoteRightSs != null) {
                                                                                                        id = R.id.ll_remote_setting_ss;
                                                                                                        TextView llRemoteSettingSs = view.findViewById(R.id.ll_remote_setting_ss);
                                                                                                        if (llRemoteSettingSs != null) {
                                                                                                            id = R.id.ll_remote_up_ss;
                                                                                                            FrameLayout llRemoteUpSs = view.findViewById(R.id.ll_remote_up_ss);
                                                                                                            if (llRemoteUpSs != null) {
                                                                                                                id = R.id.ll_remote_vol_dow_ss;
                                                                                                                FrameLayout llRemoteVolDowSs =
                                                                                                                        view.findViewById(R.id.ll_remote_vol_dow_ss);
                                                                                                                if (llRemoteVolDowSs != null) {
                                                                                                                    id = R.id.ll_remote_vol_up_ss;
                                                                                                                    ImageView llRemoteVolUpSs = view.findViewById(R.id.ll_remote_vol_up_ss);
                                                                                                                    if (llRemoteVolUpSs != null) {
                                                                                                                        // relativeLayout is the last lookup; if it is
                                                                                                                        // absent, id is left at relativeLayout and the
                                                                                                                        // exception reports it.
                                                                                                                        id = R.id.relativeLayout;
                                                                                                                        RelativeLayout relativeLayout = view.findViewById(R.id.relativeLayout);
                                                                                                                        if (relativeLayout != null) {
                                                                                                                            // Reached only when every lookup above returned a
                                                                                                                            // view. Several constructor parameters share a type:
                                                                                                                            // six Guidelines, plus many FrameLayouts and
                                                                                                                            // LinearLayouts. The compiler therefore won't catch
                                                                                                                            // arguments passed in the wrong order, and root is
                                                                                                                            // passed in two positions.
                                                                                                                            binding = new RemoteSamsungBinding(root,
                                                                                                                                    constraintLayout, constraintLayout4,
                                                                                                                                    root,
                                                                                                                                    guideline13, guideline14, guideline16,
                                                                                                                                    guideline17, guideline19, guideline20,
                                                                                                                                    llInputSamsung, llPowerSamsung,
                                                                                                                                    llRemoteBackSs,
                                                                                                                                    llRemoteChDownSs, llRemoteChUpSs,
                                                                                                                                    llRemoteChannelSs,
                                                                                                                                    llRemoteDownSs, llRemoteEnterSs,
                                                                                                                                    llRemoteHomeSs,
                                                                                                                                    llRemoteInfoSs, llRemoteLeftSs,
                                                                                                                                    llRemoteMuteSs,
                                                                                                                                    llRemoteNumberSs, llRemoteOkSs,
                                                                                                                                    llRemoteProgramSs,
                                                                                                                                    llRemoteRightSs, llRemoteSettingSs,
                                                                                                                                    llRemoteUpSs,
                                                                                                                                    llRemoteVolDowSs, llRemoteVolUpSs,
                                                                                                                                    relativeLayout);
                                                                                                                            // Returning root hands the view to the framework,
                                                                                                                            // which then calls onViewCreated with it; binding is
                                                                                                                            // already set by this point.
                                                                                                                            return root;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        // Each else branch sets id to the id whose lookup
                                                                                                                        // just failed, the same value assigned before that
                                                                                                                        // lookup. Where a check has no else, id already
                                                                                                                        // holds that value, so either way the message below
                                                                                                                        // names the failed view.
                                                                                                                        id = R.id.ll_remote_vol_up_ss;
                                                                                                                    }
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = R.id.ll_remote_up_ss;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = R.id.ll_remote_setting_ss;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = R.id.ll_remote_right_ss;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = R.id.ll_remote_program_ss;
                                                                                                }
                                                                                            } else {
                                                                                                id = R.id.ll_remote_ok_ss;
                                                                                            }
                                                                                        } else {
                                                                                            id = R.id.ll_remote_number_ss;
                                                                                        }
                                                                                    } else {
                                                                                        id = R.id.ll_remote_mute_ss;
                                                                                    }
                                                                                } else {
                                                                                    id = R.id.ll_remote_left_ss;
                                                                                }
                                                                            } else {
                                                                                id = R.id.ll_remote_info_ss;
                                                                            }
                                                                        } else {
                                                                            id = R.id.ll_remote_home_ss;
                                                                        }
                                                                    } else {
                                                                        id = R.id.ll_remote_enter_ss;
                                                                    }
                                                                } else {
                                                                    id = R.id.ll_remote_down_ss;
                                                                }
                                                            } else {
                                                                id = R.id.ll_remote_channel_ss;
                                                            }
                                                        } else {
                                                            id = R.id.ll_remote_ch_up_ss;
                                                        }
                                                    } else {
                                                        id = R.id.ll_remote_ch_down_ss;
                                                    }
                                                } else {
                                                    id = R.id.ll_remote_back_ss;
                                                }
                                            } else {
                                                id = R.id.ll_power_samsung;
                                            }
                                        } else {
                                            id = R.id.ll_input_samsung;
                                        }
                                    } else {
                                        id = R.id.guideline20;
                                    }
                                } else {
                                    id = R.id.guideline19;
                                }
                            } else {
                                id = R.id.guideline17;
                            }
                        } else {
                            id = R.id.guideline16;
                        }
                    } else {
                        id = R.id.guideline14;
                    }
                } else {
                    id = R.id.guideline13;
                }
            }
        }
        // Every path that does not return ends here. getResourceName gives the full
        // package:type/entry name, so a missing guideline16 produces a message ending in
        // id/guideline16. The exception leaves onCreateView before binding is assigned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }
    /**
     * Runs after onCreateView has returned root, so binding is non-null here; super.onViewCreated
     * runs before any listener is attached.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each setOnClickListener replaces whatever listener the view had with this fragment. The
        // layouts, guidelines and relativeLayout in binding get no listener from this class.
        binding.llInputSamsung.setOnClickListener(this);
        binding.llPowerSamsung.setOnClickListener(this);
        binding.llRemoteVolUpSs.setOnClickListener(this);
        binding.llRemoteVolDowSs.setOnClickListener(this);
        binding.llRemoteUpSs.setOnClickListener(this);
        binding.llRemoteRightSs.setOnClickListener(this);
        binding.llRemoteDownSs.setOnClickListener(this);
        binding.llRemoteLeftSs.setOnClickListener(this);
        // Both the OK control and the enter control (registered below) are wired, and onClick maps
        // them to the same key and the same event name.
        binding.llRemoteOkSs.setOnClickListener(this);
        binding.llRemoteChUpSs.setOnClickListener(this);
        binding.llRemoteChDownSs.setOnClickListener(this);
        binding.llRemoteSettingSs.setOnClickListener(this);
        binding.llRemoteInfoSs.setOnClickListener(this);
        binding.llRemoteMuteSs.setOnClickListener(this);
        binding.llRemoteBackSs.setOnClickListener(this);
        binding.llRemoteHomeSs.setOnClickListener(this);
        binding.llRemoteEnterSs.setOnClickListener(this);
        binding.llRemoteChannelSs.setOnClickListener(this);
        // The number control is wired like the others, but onClick opens a dialog for it instead
        // of sending a key.
        binding.llRemoteNumberSs.setOnClickListener(this);
        binding.llRemoteProgramSs.setOnClickListener(this);
    }

    /**
     * A switch over R.id values needs them to be compile-time constants; the suppressed lint check
     * warns that resource ids are not final in library modules.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Tracking runs before the connection check, so every click is recorded, including those
        // that end in the not-connected message.
        Analytics.trackClick(v);
        // Connection state is read fresh on each click from DeviceConnectController's singleton,
        // while keys go out through ConnectManager's singleton. The check only decides whether
        // onClick proceeds.
        boolean isConnected =
                com.connectsdk.DeviceConnectController.getInstance().isConnected();
        if (isConnected) {
            // Called once per click while connected, before the switch, for every control. That
            // includes the number pad, which sends no key itself.
            onRemoteKeyPressed();
            // Each of the twenty ids registered in onViewCreated has exactly one case here. An id
            // without a case falls through silently after onRemoteKeyPressed has already run.
            switch (v.getId()) {
                // Each case logs its event, then passes one key string unchanged to sendKey.
                // Input, channel list, app list and menu send KEY_-prefixed names, and every other
                // key case sends a KEYCODE_-prefixed name. All event names share the ss: prefix.
                case R.id.ll_input_samsung:
                    logEvent("ss:key_input_press");
                    ConnectManager.getInstance().sendKey("KEY_SOURCE");
                    break;
                case R.id.ll_power_samsung:
                    logEvent("ss:key_power_press");
                    // Power is sent as a single key like the others; this class keeps no power
                    // state.
                    ConnectManager.getInstance().sendKey("KEYCODE_POWER");
                    break;
                case R.id.ll_remote_ch_down_ss:
                    logEvent("ss:key_ch_down_press");
                    ConnectManager.getInstance().sendKey("KEYCODE_CHANNEL_DOWN");
                    break;
                case R.id.ll_remote_ch_up_ss:
                    logEvent("ss:key_ch_up_press");
                    ConnectManager.getInstance().sendKey("KEYCODE_CHANNEL_UP");
                    break;
                case R.id.ll_remote_channel_ss:
                    logEvent("ss:key_channel_press");
                    ConnectManager.getInstance().sendKey("KEY_CH_LIST");
                    break;
                case R.id.ll_remote_down_ss:
                    logEvent("ss:key_down_press");
                    ConnectManager.getInstance().sendKey("KEYCODE_DPAD_DOWN");
                    break;
                case R.id.ll_remote_info_ss:
                    logEvent("ss:key_info_press");
                    ConnectManager.getInstance().sendKey("KEYCODE_INFO");
                    break;
                case R.id.ll_remote_left_ss:
                    logEvent("ss:key_left_press");
                    ConnectManager.getInstance().sendKey("KEYCODE_DPAD_LEFT");
                    break;
                case R.id.ll_remote_mute_ss:
                    logEvent("ss:key_mute_press");
                    ConnectManager.getInstance().sendKey("KEYCODE_VOLUME_MUTE");
                    break;
                case R.id.ll_remote_number_ss:
                    logEvent("ss:key_number_press");
                    // A new dialog is built from hostActivity on each press, and no key is sent
                    // for this control.
                    new NumberPadDialog(hostActivity).show();
                    break;
                // OK and enter both send KEYCODE_ENTER and both log ss:key_enter_press, so the two
                // buttons produce identical events.
                case R.id.ll_remote_ok_ss:
                    logEvent("ss:key_enter_press");
                    ConnectManager.getInstance().sendKey("KEYCODE_ENTER");
                    break;
                case R.id.ll_remote_program_ss:
                    logEvent("ss:key_app_list_press");
                    ConnectManager.getInstance().sendKey("KEY_APP_LIST");
                    break;
                case R.id.ll_remote_right_ss:
                    logEvent("ss:key_right_press");
                    ConnectManager.getInstance().sendKey("KEYCODE_DPAD_RIGHT");
                    break;
                case R.id.ll_remote_setting_ss:
                    logEvent("ss:key_setting_press");
                    // The settings control logs ss:key_setting_press but sends KEY_MENU.
                    ConnectManager.getInstance().sendKey("KEY_MENU");
                    break;
                case R.id.ll_remote_up_ss:
                    logEvent("ss:key_up_press");
                    ConnectManager.getInstance().sendKey("KEYCODE_DPAD_UP");
                    break;
                case R.id.ll_remote_vol_dow_ss:
                    logEvent("ss:key_vol_down_press");
                    // Volume and channel keys send one step per click; only click events are
                    // handled, so holding a button does not repeat.
                    ConnectManager.getInstance().sendKey("KEYCODE_VOLUME_DOWN");
                    break;
                case R.id.ll_remote_vol_up_ss:
                    logEvent("ss:key_vol_up_press");
                    ConnectManager.getInstance().sendKey("KEYCODE_VOLUME_UP");
                    break;
                case R.id.ll_remote_back_ss:
                    logEvent("ss:key_bak_press");
                    ConnectManager.getInstance().sendKey("KEYCODE_BACK");
                    break;
                case R.id.ll_remote_home_ss:
                    logEvent("ss:key_home_press");
                    ConnectManager.getInstance().sendKey("KEYCODE_HOME");
                    break;
                case R.id.ll_remote_enter_ss:
                    logEvent("ss:key_enter_press");
                    ConnectManager.getInstance().sendKey("KEYCODE_ENTER");
                    break;
            }
        } else {
            // When not connected, no key is sent, onRemoteKeyPressed is skipped and the number pad
            // is not opened; only trackClick has run.
            showNotConnected();
        }
    }

}
