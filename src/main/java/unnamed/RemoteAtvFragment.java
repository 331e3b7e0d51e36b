/*
 * Shows a TV remote screen, binds its buttons by hand and turns each tap into one TV key code sent
 * through the shared TvRemoteClient. onCreateView inflates the layout, checks each required view
 * and stores them all in binding. onViewCreated registers this fragment as the click listener on
 * each button. onClick checks the connection, maps the tapped view's id to a KeyEvent code and an
 * analytics event name, and calls sendKeyPress. sendKeyPress logs the event and starts a thread
 * that sends the key. binding is the only state these steps share, so onViewCreated relies on
 * onCreateView having set it.
 */
package unnamed;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.miracast.screen.mirroring.remote.casttotv.R;

import java.util.Objects;

public class RemoteAtvFragment extends AdActivityBase implements View.OnClickListener {
    /**
     * Set only by onCreateView and null until then; onViewCreated dereferences it without a check,
     * so it would throw NullPointerException if binding were still unset.
     */
    public RemoteAtvBinding binding;

    /**
     * Logs eventName before anything is sent, so the event is recorded even if the client lookup
     * throws. keyCode is one of the KeyEvent constants chosen in onClick. Each call starts its own
     * thread, so this code does not order two quick presses against each other.
     */
    public final void sendKeyPress(int keyCode, String eventName) {
        logEvent(eventName);
        // The client is looked up again on each press with the inherited context. requireNonNull
        // makes a null client fail here, on the calling thread, before any thread is started.
        TvRemoteClient client = TvRemoteClient.getInstance(context);
        Objects.requireNonNull(client);
        // The key is sent off the UI thread
        new Thread(new SendKeyTask(client, keyCode)).start();
    }

    @Override
    public void onClick(View view) {
        // Every click is tracked, including clicks made while disconnected and clicks on an id
        // with no branch below.
        Analytics.trackClick(view);

        // When there is no connection, the user is told and no key is sent. onRemoteKeyPressed runs
        // only on the connected path.
        if (!TvRemoteClient.getInstance(context).isConnected()) {
            showNotConnected();
            return;
        }
        // Runs before the id is matched, so it is also called for a connected click on a view that
        // none of the branches handles.
        onRemoteKeyPressed();

        // Each id maps to exactly one KeyEvent code and one event name; an id with no branch sends
        // nothing. Each of the 28 views registered in onViewCreated has a branch here.
        final int id = view.getId();
        if (id == R.id.ll_remoteAtvRed) {
            sendKeyPress(KeyEvent.KEYCODE_PROG_RED, "app:androidtv:key_red_press");
        } else if (id == R.id.ll_remoteAtvGreen) {
            sendKeyPress(KeyEvent.KEYCODE_PROG_GREEN, "app:androidtv:key_green_press");
        } else if (id == R.id.ll_remoteAtvYellow) {
            sendKeyPress(KeyEvent.KEYCODE_PROG_YELLOW, "app:androidtv:key_yellow_press");
        } else if (id == R.id.ll_remoteAtvBlue) {
            sendKeyPress(KeyEvent.KEYCODE_PROG_BLUE, "app:androidtv:key_blue_press");
        } else if (id == R.id.ll_remoteAtvChannelUp) {
            sendKeyPress(KeyEvent.KEYCODE_CHANNEL_UP, "app:androidtv:key_ch_up_press");
        } else if (id == R.id.ll_remoteAtvChannelDown) {
            sendKeyPress(KeyEvent.KEYCODE_CHANNEL_DOWN, "app:androidtv:key_ch_down_press");
        } else if (id == R.id.ll_remoteSonyUp) {
            // These five D-pad ids belong to views reached through the nested binding
            // binding.viewRemoteAtv rather than through top-level binding fields.
            sendKeyPress(KeyEvent.KEYCODE_DPAD_UP, "app:androidtv:key_up_press");
        } else if (id == R.id.ll_remoteSonyRight) {
            sendKeyPress(KeyEvent.KEYCODE_DPAD_RIGHT, "app:androidtv:key_right_press");
        } else if (id == R.id.ll_remoteSonyBottom) {
            sendKeyPress(KeyEvent.KEYCODE_DPAD_DOWN, "app:androidtv:key_down_press");
        } else if (id == R.id.ll_remoteSonyLeft) {
            sendKeyPress(KeyEvent.KEYCODE_DPAD_LEFT, "app:androidtv:key_left_press");
        } else if (id == R.id.ll_remoteSonyOk) {
            sendKeyPress(KeyEvent.KEYCODE_DPAD_CENTER, "app:androidtv:key_ok_press");
        } else if (id == R.id.ll_remoteAtvVolumeUp) {
            sendKeyPress(KeyEvent.KEYCODE_VOLUME_UP, "app:androidtv:key_vol_up_press");
        } else if (id == R.id.ll_remoteAtvVolumeDown) {
            sendKeyPress(KeyEvent.KEYCODE_VOLUME_DOWN, "app:androidtv:key_vol_down_press");
        } else if (id == R.id.ll_remoteAtvMute) {
            sendKeyPress(KeyEvent.KEYCODE_VOLUME_MUTE, "app:androidtv:key_vol_mute_press");
        } else if (id == R.id.ll_remoteAtvReturn || id == R.id.ll_remoteAtvExit) {
            sendKeyPress(KeyEvent.KEYCODE_BACK, "app:androidtv:key_return_press");
        } else if (id == R.id.ll_remoteAtvGuide) {
            sendKeyPress(KeyEvent.KEYCODE_GUIDE, "app:androidtv:key_guide_press");
        } else if (id == R.id.ll_remoteAtvMenu) {
            sendKeyPress(KeyEvent.KEYCODE_MENU, "app:androidtv:key_menu_press");
        } else if (id == R.id.ll_remoteAtv3dModel) {
            // The 3D-mode button logs the option event name, so its presses appear under
            // key_option_press.
            sendKeyPress(KeyEvent.KEYCODE_3D_MODE, "app:androidtv:key_option_press");
        } else if (id == R.id.ll_remoteAtvInfo) {
            sendKeyPress(KeyEvent.KEYCODE_INFO, "app:androidtv:key_info_press");
        } else if (id == R.id.ll_remoteAtvPre) {
            sendKeyPress(KeyEvent.KEYCODE_MEDIA_PREVIOUS, "app:androidtv:key_prev_press");
        } else if (id == R.id.ll_remoteAtvPlayPause) {
            sendKeyPress(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, "app:androidtv:key_playpause_press");
        } else if (id == R.id.ll_remoteAtvNext) {
            sendKeyPress(KeyEvent.KEYCODE_MEDIA_NEXT, "app:androidtv:key_next_press");
        } else if (id == R.id.ll_remoteAtvStop) {
            sendKeyPress(KeyEvent.KEYCODE_MEDIA_STOP, "app:androidtv:key_stop_press");
        } else if (id == R.id.ll_remoteAtvHome) {
            sendKeyPress(KeyEvent.KEYCODE_HOME, "app:androidtv:key_home_press");
        } else if (id == R.id.ll_remoteAtvApps) {
            sendKeyPress(KeyEvent.KEYCODE_ALL_APPS, "app:androidtv:key_apps_press");
        } else if (id == R.id.ll_remoteAtvInput) {
            // The input button sends KEYCODE_TV_INPUT but logs under the source event name.
            sendKeyPress(KeyEvent.KEYCODE_TV_INPUT, "app:androidtv:key_source_press");
        } else if (id == R.id.ll_remoteAtvPower) {
            // Power is the last branch. A new button needs an id branch here and a listener set in
            // onViewCreated, or its clicks never produce a key.
            sendKeyPress(KeyEvent.KEYCODE_POWER, "app:androidtv:key_power_press");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so viewGroup only supplies layout parameters and the inflated
        // root is returned without being added to it.
        View rootView = layoutInflater.inflate(R.layout.fragment_android_tv, viewGroup, false);
        // i always holds the id of the view about to be checked, so the exception at the end names
        // the first lookup that came back null.
        int i = R.id.constraintLayout;
        // The lookups run in alphabetical id order and the nesting stops at the first null. When
        // several views are missing, only the alphabetically first one is reported.
        ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
        if (constraintLayout != null) {
            // The inflated root itself is cast to FrameLayout, so a layout with another root type
            // fails here with ClassCastException rather than the missing-view message. The root is
            // later passed to the binding twice, once as its root and once as a field.
            FrameLayout rootLayout = (FrameLayout) rootView;
            i = R.id.guideline13;
            // The two guidelines are only checked and stored; they get no listener.
            Guideline guideline13 = rootView.findViewById(R.id.guideline13);
            if (guideline13 != null) {
                i = R.id.guideline14;
                Guideline guideline14 = rootView.findViewById(R.id.guideline14);
                // Example: if guideline14 is absent, i has just been set to R.id.guideline14 and
                // this check fails. Every enclosing block then falls through, and the exception
                // reads "Missing required view with ID: " followed by that id's full resource
                // name.
                if (guideline14 != null) {
                    i = R.id.ll_remoteAtv3dModel;
                    // findViewById is generic, so the declared variable type acts as an unchecked
                    // cast. If the layout changes this view to an unrelated type, the assignment
                    // throws ClassCastException instead of yielding null.
                    TextView llRemoteAtv3dModel = rootView.findViewById(R.id.ll_remoteAtv3dModel);
                    if (llRemoteAtv3dModel != null) {
                        i = R.id.ll_remoteAtvApps;
                        // The button views come in two types. Text buttons (the four colours,
                        // Exit, Guide, Info, Menu, Mute, Return and 3D) are TextViews. Apps, Home,
                        // Input, Power, channel, volume and media buttons are FrameLayouts. Each
                        // variable's type must match both the layout and the RemoteAtvBinding
                        // constructor parameter in the same position.
                        FrameLayout llRemoteAtvApps = rootView.findViewById(R.id.ll_remoteAtvApps);
                        if (llRemoteAtvApps != null) {
                            i = R.id.ll_remoteAtvBlue;
                            TextView llRemoteAtvBlue = rootView.findViewById(R.id.ll_remoteAtvBlue);
                            if (llRemoteAtvBlue != null) {
                                i = R.id.ll_remoteAtvChannelDown;
                                FrameLayout llRemoteAtvChannelDown = rootView.findViewById(R.id.ll_remoteAtvChannelDown);
                                if (llRemoteAtvChannelDown != null) {
                                    i = R.id.ll_remoteAtvChannelUp;
                                    FrameLayout llRemoteAtvChannelUp = rootView.findViewById(R.id.ll_remoteAtvChannelUp);
                                    if (llRemoteAtvChannelUp != null) {
                                        i = R.id.ll_remoteAtvExit;
                                        // Exit is required like every other button even though
                                        // onClick treats it the same as Return.
                                        TextView llRemoteAtvExit = rootView.findViewById(R.id.ll_remoteAtvExit);
                                        if (llRemoteAtvExit != null) {
                                            i = R.id.ll_remoteAtvGreen;
                                            TextView llRemoteAtvGreen = rootView.findViewById(R.id.ll_remoteAtvGreen);
                                            if (llRemoteAtvGreen != null) {
                                                i = R.id.ll_remoteAtvGuide;
                                                TextView llRemoteAtvGuide = rootView.findViewById(R.id.ll_remoteAtvGuide);
                                                if (llRemoteAtvGuide != null) {
                                                    i = R.id.ll_remoteAtvHome;
                                                    // Home is a FrameLayout, so it is matched by id in
                                                    // onClick rather than by any text it shows.
                                                    FrameLayout llRemoteAtvHome = rootView.findViewById(R.id.ll_remoteAtvHome);
                                                    if (llRemoteAtvHome != null) {
                                                        i = R.id.ll_remoteAtvInfo;
                                                        TextView llRemoteAtvInfo = rootView.findViewById(R.id.ll_remoteAtvInfo);
                                                        if (llRemoteAtvInfo != null) {
                                                            i = R.id.ll_remoteAtvInput;
                                                            FrameLayout llRemoteAtvInput = rootView.findViewById(R.id.ll_remoteAtvInput);
                                                            if (llRemoteAtvInput != null) {
                                                                i = R.id.ll_remoteAtvMenu;
                                                                TextView llRemoteAtvMenu = rootView.findViewById(R.id.ll_remoteAtvMenu);
                                                                if (llRemoteAtvMenu != null) {
                                                                    i = R.id.ll_remoteAtvMute;
                                                                    // Mute is checked between Menu and Next because of
                                                                    // the alphabetical order of the lookups, not because
                                                                    // of where it sits on screen.
                                                                    TextView llRemoteAtvMute = rootView.findViewById(R.id.ll_remoteAtvMute);
                                                                    if (llRemoteAtvMute != null) {
                                                                        i = R.id.ll_remoteAtvNext;
                                                                        FrameLayout llRemoteAtvNext = rootView.findViewById(R.id.ll_remoteAtvNext);
                                                                        if (llRemoteAtvNext != null) {
                                                                            i = R.id.ll_remoteAtvPlayPause;
                                                                            FrameLayout llRemoteAtvPlayPause = rootView.findViewById(R.id.ll_remoteAtvPlayPause);
                                                                            if (llRemoteAtvPlayPause != null) {
                                                                                i = R.id.ll_remoteAtvPower;
                                                                                FrameLayout llRemoteAtvPower = rootView.findViewById(R.id.ll_remoteAtvPower);
                                                                                // Power is required just like the other buttons; a
                                                                                // layout without it fails inflation with the
                                                                                // missing-view exception rather than producing a
                                                                                // remote without a power key.
                                                                                if (llRemoteAtvPower != null) {
                                                                                    i = R.id.ll_remoteAtvPre;
                                                                                    FrameLayout llRemoteAtvPre = rootView.findViewById(R.id.ll_remoteAtvPre);
                                                                                    if (llRemoteAtvPre != null) {
                                                                                        i = R.id.ll_remoteAtvRed;
                                                                                        TextView llRemoteAtvRed = rootView.findViewById(R.id.ll_remoteAtvRed);
                                                                                        if (llRemoteAtvRed != null) {
                                                                                            i = R.id.ll_remoteAtvReturn;
                                                                                            TextView llRemoteAtvReturn = rootView.findViewById(R.id.ll_remoteAtvReturn);
                                                                                            if (llRemoteAtvReturn != null) {
                                                                                                i = R.id.ll_remoteAtvStop;
                                                                                                FrameLayout llRemoteAtvStop = rootView.findViewById(R.id.ll_remoteAtvStop);
                                                                                                if (llRemoteAtvStop != null) {
                                                                                                    i = R.id.ll_remoteAtvVolumeDown;
                                                                                                    FrameLayout llRemoteAtvVolumeDown = rootView.findViewById(R.id.ll_remoteAtvVolumeDown);
                                                                                                    if (llRemoteAtvVolumeDown != null) {
                                                                                                        i = R.id.ll_remoteAtvVolumeUp;
                                                                                                        FrameLayout llRemoteAtvVolumeUp = rootView.findViewById(R.id.ll_remoteAtvVolumeUp);
                                                                                                        if (llRemoteAtvVolumeUp != null) {
                                                                                                            i = R.id.ll_remoteAtvYellow;
                                                                                                            TextView llRemoteAtvYellow = rootView.findViewById(R.id.ll_remoteAtvYellow);
                                                                                                            if (llRemoteAtvYellow != null) {
                                                                                                                i = R.id.relativeLayout;
                                                                                                                // The two RelativeLayouts are checked and stored in
                                                                                                                // the binding but take no clicks.
                                                                                                                RelativeLayout relativeLayout = rootView.findViewById(R.id.relativeLayout);
                                                                                                                if (relativeLayout != null) {
                                                                                                                    i = R.id.relativeLayout3;
                                                                                                                    RelativeLayout relativeLayout3 = rootView.findViewById(R.id.relativeLayout3);
                                                                                                                    if (relativeLayout3 != null) {
                                                                                                                        i = R.id.view_remote_Atv;
                                                                                                                        // view_remote_Atv is the last id that i can report;
                                                                                                                        // what happens if a view inside it is missing is
                                                                                                                        // decided by the nested bind call.
                                                                                                                        View viewRemoteAtv = rootView.findViewById(R.id.view_remote_Atv);
                                                                                                                        if (viewRemoteAtv != null) {
                                                                                                                            // The D-pad views inside viewRemoteAtv are resolved
                                                                                                                            // by ViewRemoteSonyBinding.bind, not by the checks above.
                                                                                                                            binding = new RemoteAtvBinding(rootLayout, constraintLayout, rootLayout, guideline13, guideline14, llRemoteAtv3dModel, llRemoteAtvApps, llRemoteAtvBlue, llRemoteAtvChannelDown, llRemoteAtvChannelUp, llRemoteAtvExit, llRemoteAtvGreen, llRemoteAtvGuide, llRemoteAtvHome, llRemoteAtvInfo, llRemoteAtvInput, llRemoteAtvMenu, llRemoteAtvMute, llRemoteAtvNext, llRemoteAtvPlayPause, llRemoteAtvPower, llRemoteAtvPre, llRemoteAtvRed, llRemoteAtvReturn, llRemoteAtvStop, llRemoteAtvVolumeDown, llRemoteAtvVolumeUp, llRemoteAtvYellow, relativeLayout, relativeLayout3, ViewRemoteSonyBinding.bind(viewRemoteAtv));
                                                                                                                            // The root is returned only after every check passes
                                                                                                                            // and binding has been assigned; every other path
                                                                                                                            // reaches the throw below.
                                                                                                                            return rootLayout;
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id in i into its full resource name for the message.
        // This line is reached from a null lookup at any depth of the nesting.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // super runs first. Then each of the 28 clickable views gets this fragment as its
        // listener, which requires binding to already hold the views found by onCreateView.
        super.onViewCreated(view, bundle);
        binding.llRemoteAtvRed.setOnClickListener(this);
        binding.llRemoteAtvGreen.setOnClickListener(this);
        binding.llRemoteAtvYellow.setOnClickListener(this);
        binding.llRemoteAtvBlue.setOnClickListener(this);
        binding.llRemoteAtvChannelUp.setOnClickListener(this);
        binding.llRemoteAtvChannelDown.setOnClickListener(this);
        // The D-pad views are reached through the nested binding viewRemoteAtv rather than as
        // direct binding fields.
        binding.viewRemoteAtv.llRemoteSonyUp.setOnClickListener(this);
        binding.viewRemoteAtv.llRemoteSonyRight.setOnClickListener(this);
        binding.viewRemoteAtv.llRemoteSonyLeft.setOnClickListener(this);
        binding.viewRemoteAtv.llRemoteSonyBottom.setOnClickListener(this);
        binding.viewRemoteAtv.llRemoteSonyOk.setOnClickListener(this);
        // Registration order has no effect, because onClick tells the views apart only by id.
        binding.llRemoteAtvPower.setOnClickListener(this);
        binding.llRemoteAtvInput.setOnClickListener(this);
        binding.llRemoteAtvVolumeUp.setOnClickListener(this);
        binding.llRemoteAtvVolumeDown.setOnClickListener(this);
        binding.llRemoteAtvReturn.setOnClickListener(this);
        binding.llRemoteAtvGuide.setOnClickListener(this);
        binding.llRemoteAtv3dModel.setOnClickListener(this);
        binding.llRemoteAtvInfo.setOnClickListener(this);
        binding.llRemoteAtvPre.setOnClickListener(this);
        binding.llRemoteAtvPlayPause.setOnClickListener(this);
        binding.llRemoteAtvNext.setOnClickListener(this);
        binding.llRemoteAtvStop.setOnClickListener(this);
        binding.llRemoteAtvHome.setOnClickListener(this);
        binding.llRemoteAtvApps.setOnClickListener(this);
        binding.llRemoteAtvMute.setOnClickListener(this);
        // Exit is registered separately from Return, but onClick maps both ids to the same key and
        // event.
        binding.llRemoteAtvExit.setOnClickListener(this);
        binding.llRemoteAtvMenu.setOnClickListener(this);
    }
}
