/*
 * Drives a TV remote screen: onCreateView inflates the layout and gathers its views into a
 * binding, onViewCreated wires the buttons to this listener and opens the remote-keys tab, and
 * onClick turns each press into a logged event and a numeric key code sent through
 * RemoteKeySender, but only while DeviceConnectController reports a connection. Two string fields
 * keep the toggle state of the 3D and mute buttons between presses. Scroll locking requested
 * through TrackPadListener is applied to the binding's scroll view and passed on to whichever
 * activity or parent fragment onAttach found.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import com.connectsdk.DeviceConnectController;
import com.miracast.screen.mirroring.remote.casttotv.R;
import com.ralteza.screenmirroring.remotetv.videocast.fragment.LGTrackPadFragment;
import com.ralteza.screenmirroring.remotetv.videocast.view.LockableScrollView;

/**
 * The LG TV remote: shows either the remote keys or the trackpad, and sends each key press to the
 * connected TV.
 */
public class RemoteLgFragment extends AdActivityBase implements View.OnClickListener, LGTrackPadFragment.TrackPadListener {
    /**
     * Filled by onCreateView once every required view is found and null before that, which is why
     * setScrollLocked checks it; onViewCreated and showTab use it without a check, so they must
     * run after onCreateView.
     */
    public RemoteLgBinding binding;
    /**
     * Toggle state for the 3D button: empty means the next press sends 16 and stores MODE_3D_OFF,
     * and any other value means the next press sends 15 and clears it. It starts empty, so on a
     * new instance the first press sends 16.
     */
    public String threeDModeState = "";
    /**
     * Toggle state for the mute button: only the exact value VOLUME_OFF makes the next press send
     * 14 and clear it, while empty or any other value sends 13 and stores VOLUME_OFF. Starting
     * empty, presses send 13, 14, 13 and so on.
     */
    public String volumeMuteState = "";
    /**
     * Target that setScrollLocked passes the lock state on to; onAttach sets it to the hosting
     * activity or, failing that, the parent fragment, and it stays null when neither implements
     * TrackPadListener.
     */
    public LGTrackPadFragment.TrackPadListener scrollLockListener;

    /**
     * Runs after onCreateView has filled binding. It registers this fragment as the click handler
     * of seventeen views, so each of them ends up in onClick, then selects the remote-keys tab so
     * every newly created view starts there rather than on the trackpad.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.rltRemote3dModel.setOnClickListener(this);
        binding.rltRemoteBack.setOnClickListener(this);
        binding.rltRemoteVolumeUp.setOnClickListener(this);
        binding.rltRemoteVolumeDown.setOnClickListener(this);
        binding.rltRemoteChDown.setOnClickListener(this);
        binding.rltRemoteChUp.setOnClickListener(this);
        binding.rltRemoteEnter.setOnClickListener(this);
        binding.rltRemoteChannelList.setOnClickListener(this);
        binding.rltRemoteHome.setOnClickListener(this);
        binding.rltRemoteInput.setOnClickListener(this);
        binding.rltRemoteKeyboard.setOnClickListener(this);
        binding.rltRemoteNumber.setOnClickListener(this);
        binding.rltRemotePower.setOnClickListener(this);
        binding.rltRemoteProgramList.setOnClickListener(this);
        binding.rltRemoteVolumeMute.setOnClickListener(this);
        binding.tvMainControl.setOnClickListener(this);
        binding.tvTrackPad.setOnClickListener(this);

        showTab(R.id.tvMainControl);
    }

    /**
     * Switches between the two panes: the id of tvMainControl shows tagMainControl and hides
     * tagTrackPad, and any other id, not only tvTrackPad, does the reverse. The label of the shown
     * pane gets blue_title and the other gets color_txt, so the colour always marks the visible
     * pane; GONE means the hidden pane takes no layout space.
     */
    public final void showTab(int resId) {
        if (resId == R.id.tvMainControl) {
            setVisibilityIfChanged(binding.tagMainControl, View.VISIBLE);
            setVisibilityIfChanged(binding.tagTrackPad, View.GONE);
            binding.tvMainControl.setTextColor(ContextCompat.getColor(context, R.color.blue_title));
            binding.tvTrackPad.setTextColor(ContextCompat.getColor(context, R.color.color_txt));
        } else {
            setVisibilityIfChanged(binding.tagMainControl, View.GONE);
            setVisibilityIfChanged(binding.tagTrackPad, View.VISIBLE);
            binding.tvMainControl.setTextColor(ContextCompat.getColor(context, R.color.color_txt));
            binding.tvTrackPad.setTextColor(ContextCompat.getColor(context, R.color.blue_title));
        }
    }

    /**
     * Analytics.trackClick runs for every click, before the connection check. With no connected
     * device only showNotConnected runs, so even the tab labels do not switch and no lg: event is
     * logged. When connected, onRemoteKeyPressed runs before the id is matched, for every click,
     * including tab switches and ids with no branch. Each key branch logs its lg: event name and
     * then passes a fixed integer code to sendKey.
     */
    @Override
    public void onClick(View view) {
        Analytics.trackClick(view);
        if (DeviceConnectController.getInstance().isConnected()) {
            onRemoteKeyPressed();
            int id = view.getId();
            if (id == R.id.tvMainControl
                    || id == R.id.tvTrackPad) {
                showTab(id);
            } else if (id == R.id.rlt_remote_input) {
                // The input button only logs its event; no key code is sent here.
                logEvent("lg:key_input_press");
            } else if (id == R.id.rlt_remote_power) {
                logEvent("lg:key_power_press");
                // Power sends 9; the branches below send 11 and 12 for volume up and down and 17
                // and 18 for channel up and down.
                RemoteKeySender.getInstance().sendKey(9);
            } else if (id == R.id.rlt_remote_volume_up) {
                logEvent("lg:key_vol_up_press");
                RemoteKeySender.getInstance().sendKey(11);
            } else if (id == R.id.rlt_remote_volume_down) {
                logEvent("lg:key_vol_down_press");
                RemoteKeySender.getInstance().sendKey(12);
            } else if (id == R.id.rlt_remote_ch_up) {
                logEvent("lg:key_ch_up_press");
                RemoteKeySender.getInstance().sendKey(17);
            } else if (id == R.id.rlt_remote_ch_down) {
                logEvent("lg:key_ch_down_press");
                RemoteKeySender.getInstance().sendKey(18);
            } else if (id == R.id.rlt_remote_3d_model) {
                logEvent("lg:key_3dmode_press");
                // Worked sequence from a new instance: the first press sends 16, the second sends
                // 15, the third sends 16 again; the state flips locally on every press whatever
                // the device does with the key.
                if (threeDModeState.isEmpty()) {
                    RemoteKeySender.getInstance().sendKey(16);
                    threeDModeState = "MODE_3D_OFF";
                } else {
                    RemoteKeySender.getInstance().sendKey(15);
                    threeDModeState = "";
                }
            } else if (id == R.id.rlt_remote_keyboard) {
                logEvent("lg:key_keyboard_press");
                // The keyboard and number buttons open a dialog built with the inherited context
                // instead of sending a key code.
                new KeyboardDialog(context).show();
            } else if (id == R.id.rlt_remote_volume_mute) {
                logEvent("lg:key_mute_press");
                // volumeMuteState, like threeDModeState above, is dereferenced directly, so both
                // fields must stay non-null for these branches to run.
                if (volumeMuteState.equals("VOLUME_OFF")) {
                    RemoteKeySender.getInstance().sendKey(14);
                    volumeMuteState = "";
                } else {
                    RemoteKeySender.getInstance().sendKey(13);
                    volumeMuteState = "VOLUME_OFF";
                }
            } else if (id == R.id.rlt_remote_back) {
                logEvent("lg:key_back_press");
                RemoteKeySender.getInstance().sendKey(5);
            } else if (id == R.id.rlt_remote_home) {
                logEvent("lg:key_home_press");
                RemoteKeySender.getInstance().sendKey(6);
            } else if (id == R.id.rlt_remote_enter) {
                logEvent("lg:key_enter_press");
                RemoteKeySender.getInstance().sendKey(8);
            } else if (id == R.id.rlt_remote_channel_list) {
                logEvent("lg:key_ch_list_press");
                RemoteKeySender.getInstance().sendKey(19);
            } else if (id == R.id.rlt_remote_number) {
                logEvent("lg:key_number_keyboard_press");
                new NumberKeyboardDialog(context).show();
            } else if (id == R.id.rlt_remote_program_list) {
                // the program list button has no action
            } else if (id == R.id.rlt_remote_ok) {
                // The OK and four arrow branches send 7 for OK and 1 to 4 for up, down, left and
                // right; onViewCreated registers none of these five ids on this listener.
                logEvent("lg:key_ok_press");
                RemoteKeySender.getInstance().sendKey(7);
            } else if (id == R.id.rlt_remote_up) {
                logEvent("lg:key_up_press");
                RemoteKeySender.getInstance().sendKey(1);
            } else if (id == R.id.rlt_remote_left) {
                logEvent("lg:key_left_press");
                RemoteKeySender.getInstance().sendKey(3);
            } else if (id == R.id.rlt_remote_right) {
                logEvent("lg:key_right_press");
                RemoteKeySender.getInstance().sendKey(4);
            } else if (id == R.id.rlt_remote_down) {
                logEvent("lg:key_down_press");
                RemoteKeySender.getInstance().sendKey(2);
            }
        } else {
            showNotConnected();
        }
    }


    /**
     * Inflates fragment_remote_lg without attaching it to container, since the fragment machinery
     * adds the returned view itself, then looks up each required view in a fixed order. Each
     * lookup that succeeds nests one level deeper; the first one that returns null drops into its
     * else branch, which stores that view's id in i, and control falls through to the throw. Only
     * when every lookup succeeds is binding built and the root returned.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remote_lg, container, false);
        // i starts as the first id checked, so the throw names constraintLayout if that lookup
        // fails; constraintLayout4 is stored before its own check for the same reason, and every
        // later id is stored in its else branch.
        int i = R.id.constraintLayout;
        ConstraintLayout constraintLayout = view.findViewById(R.id.constraintLayout);
        if (constraintLayout != null) {
            i = R.id.constraintLayout4;
            FrameLayout constraintLayout4 = view.findViewById(R.id.constraintLayout4);
            if (constraintLayout4 != null) {
                // The cast is unconditional, so the layout's root element must be a FrameLayout or
                // this throws ClassCastException before any further lookup.
                FrameLayout root = (FrameLayout) view;
                Guideline guideline13 = view.findViewById(R.id.guideline13);
                if (guideline13 != null) {
                    Guideline guideline14 = view.findViewById(R.id.guideline14);
                    if (guideline14 != null) {
                        LinearLayout llFunction = view.findViewById(R.id.llFunction);
                        if (llFunction != null) {
                            LockableScrollView lockScrollView = view.findViewById(R.id.lockScrollView);
                            if (lockScrollView != null) {
                                RelativeLayout relativeLayout = view.findViewById(R.id.relativeLayout);
                                if (relativeLayout != null) {
                                    TextView rltRemote3dModel = view.findViewById(R.id.rlt_remote_3d_model);
                                    if (rltRemote3dModel != null) {
                                        TextView rltRemoteBack = view.findViewById(R.id.rlt_remote_back);
                                        if (rltRemoteBack != null) {
                                            FrameLayout rltRemoteChDown = view.findViewById(R.id.rlt_remote_ch_down);
                                            if (rltRemoteChDown != null) {
                                                FrameLayout rltRemoteChUp = view.findViewById(R.id.rlt_remote_ch_up);
                                                if (rltRemoteChUp != null) {
                                                    LinearLayout rltRemoteChannelList = view.findViewById(R.id.rlt_remote_channel_list);
                                                    if (rltRemoteChannelList != null) {
                                                        TextView rltRemoteEnter = view.findViewById(R.id.rlt_remote_enter);
                                                        if (rltRemoteEnter != null) {
                                                            TextView rltRemoteHome = view.findViewById(R.id.rlt_remote_home);
                                                            if (rltRemoteHome != null) {
                                                                FrameLayout rltRemoteInput = view.findViewById(R.id.rlt_remote_input);
                                                                if (rltRemoteInput != null) {
                                                                    TextView rltRemoteKeyboard = view.findViewById(R.id.rlt_remote_keyboard);
                                                                    if (rltRemoteKeyboard != null) {
                                                                        LinearLayout rltRemoteNumber = view.findViewById(R.id.rlt_remote_number);
                                                                        if (rltRemoteNumber != null) {
                                                                            FrameLayout rltRemotePower = view.findViewById(R.id.rlt_remote_power);
                                                                            if (rltRemotePower != null) {
                                                                                LinearLayout rltRemoteProgramList = view.findViewById(R.id.rlt_remote_program_list);
                                                                                if (rltRemoteProgramList != null) {
                                                                                    FrameLayout rltRemoteVolumeDown = view.findViewById(R.id.rlt_remote_volume_down);
                                                                                    if (rltRemoteVolumeDown != null) {
                                                                                        TextView rltRemoteVolumeMute = view.findViewById(R.id.rlt_remote_volume_mute);
                                                                                        if (rltRemoteVolumeMute != null) {
                                                                                            FrameLayout rltRemoteVolumeUp = view.findViewById(R.id.rlt_remote_volume_up);
                                                                                            if (rltRemoteVolumeUp != null) {
                                                                                                FragmentContainerView tagMainControl = view.findViewById(R.id.tag_main_control);
                                                                                                if (tagMainControl != null) {
                                                                                                    FragmentContainerView tagTrackPad = view.findViewById(R.id.tag_track_pad);
                                                                                                    if (tagTrackPad != null) {
                                                                                                        TextView tvMainControl = view.findViewById(R.id.tvMainControl);
                                                                                                        if (tvMainControl != null) {
                                                                                                            TextView tvTrackPad = view.findViewById(R.id.tvTrackPad);
                                                                                                            if (tvTrackPad != null) {
                                                                                                                // root is passed twice, as the binding's root and in
                                                                                                                // the slot after constraintLayout4; argument order
                                                                                                                // must match the RemoteLgBinding constructor, since
                                                                                                                // neighbouring parameters share types and a swap
                                                                                                                // would still compile.
                                                                                                                binding = new RemoteLgBinding(root, constraintLayout, constraintLayout4, root, guideline13, guideline14, llFunction, lockScrollView, relativeLayout, rltRemote3dModel, rltRemoteBack, rltRemoteChDown, rltRemoteChUp, rltRemoteChannelList, rltRemoteEnter, rltRemoteHome, rltRemoteInput, rltRemoteKeyboard, rltRemoteNumber, rltRemotePower, rltRemoteProgramList, rltRemoteVolumeDown, rltRemoteVolumeMute, rltRemoteVolumeUp, tagMainControl, tagTrackPad, tvMainControl, tvTrackPad);
                                                                                                                return root;
                                                                                                            } else {
                                                                                                                // Each else branch records the id whose lookup just
                                                                                                                // failed; for example, if only tvTrackPad is
                                                                                                                // missing, i becomes R.id.tvTrackPad and the message
                                                                                                                // ends with that resource name.
                                                                                                                i = R.id.tvTrackPad;
                                                                                                            }
                                                                                                        } else {
                                                                                                            i = R.id.tvMainControl;
                                                                                                        }
                                                                                                    } else {
                                                                                                        i = R.id.tag_track_pad;
                                                                                                    }
                                                                                                } else {
                                                                                                    i = R.id.tag_main_control;
                                                                                                }
                                                                                            } else {
                                                                                                i = R.id.rlt_remote_volume_up;
                                                                                            }
                                                                                        } else {
                                                                                            i = R.id.rlt_remote_volume_mute;
                                                                                        }
                                                                                    } else {
                                                                                        i = R.id.rlt_remote_volume_down;
                                                                                    }
                                                                                } else {
                                                                                    i = R.id.rlt_remote_program_list;
                                                                                }
                                                                            } else {
                                                                                i = R.id.rlt_remote_power;
                                                                            }
                                                                        } else {
                                                                            i = R.id.rlt_remote_number;
                                                                        }
                                                                    } else {
                                                                        i = R.id.rlt_remote_keyboard;
                                                                    }
                                                                } else {
                                                                    i = R.id.rlt_remote_input;
                                                                }
                                                            } else {
                                                                i = R.id.rlt_remote_home;
                                                            }
                                                        } else {
                                                            i = R.id.rlt_remote_enter;
                                                        }
                                                    } else {
                                                        i = R.id.rlt_remote_channel_list;
                                                    }
                                                } else {
                                                    i = R.id.rlt_remote_ch_up;
                                                }
                                            } else {
                                                i = R.id.rlt_remote_ch_down;
                                            }
                                        } else {
                                            i = R.id.rlt_remote_back;
                                        }
                                    } else {
                                        i = R.id.rlt_remote_3d_model;
                                    }
                                } else {
                                    i = R.id.relativeLayout;
                                }
                            } else {
                                i = R.id.lockScrollView;
                            }
                        } else {
                            i = R.id.llFunction;
                        }
                    } else {
                        i = R.id.guideline14;
                    }
                } else {
                    i = R.id.guideline13;
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the stored id into its full
        // resource name for the message, so a layout lacking any required view fails here at
        // inflation rather than later in onViewCreated.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Disables scrolling of lockScrollView when locked is true and enables it when false, then
     * passes the same value on to scrollLockListener. binding is null before onCreateView, so the
     * first step is skipped then. Each step swallows any Throwable, so a failure in the scroll
     * view still lets the listener be told, and no failure reaches the caller.
     */
    @Override
    public void setScrollLocked(boolean locked) {
        if (binding != null) {
            try {
                binding.lockScrollView.setScrollingEnabled(!locked);
            } catch (Throwable ignored) {
            }
        }
        // Read once into a local so the value checked for null is the value called.
        LGTrackPadFragment.TrackPadListener cb = scrollLockListener;
        if (cb != null) {
            try {
                cb.setScrollLocked(locked);
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context passed here is tried first; the parent fragment is used only when that
        // context is not a TrackPadListener. If neither is, the field keeps whatever value it had,
        // which is null on a new instance.
        if (context instanceof LGTrackPadFragment.TrackPadListener) {
            scrollLockListener = (LGTrackPadFragment.TrackPadListener) context;
        } else {
            Fragment parent = getParentFragment();
            if (parent instanceof LGTrackPadFragment.TrackPadListener) {
                scrollLockListener = (LGTrackPadFragment.TrackPadListener) parent;
            }
        }
    }
}
