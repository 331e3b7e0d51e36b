/*
 * Shows an LG remote's direction pad and OK button and turns each tap into a key code sent through
 * RemoteKeySender. onCreateView inflates the layout and builds the binding. onViewCreated then
 * hooks the five pad buttons to this fragment, so the binding must exist before it runs. onClick
 * checks the DeviceConnectController connection before it logs an event and sends the key.
 */
package com.ralteza.screenmirroring.remotetv.videocast.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.connectsdk.DeviceConnectController;
import com.miracast.screen.mirroring.remote.casttotv.R;

import unnamed.Analytics;
import unnamed.AdActivityBase;
import unnamed.LGMainControlBinding;
import unnamed.RemoteKeySender;

public class LGMainControlFragment extends AdActivityBase implements View.OnClickListener {

    /**
     * Set in onCreateView and read in onViewCreated; it stays null until the view has been
     * inflated.
     */
    public LGMainControlBinding binding;

    @Override
    public void onClick(View v) {
        // Every click is tracked, including clicks rejected just below because no device is
        // connected.
        Analytics.trackClick(v);

        // With no connected device the user is told so, and no key or key event is sent.
        if (!DeviceConnectController.getInstance().isConnected()) {
            showNotConnected();
            return;
        }

        // Runs for any click that passes the connection check, even one whose id matches none of
        // the branches below.
        onRemoteKeyPressed();

        // Each button has its own event name and key code: OK sends 7, up 1, down 2, left 3 and
        // right 4.
        int viewId = v.getId();
        if (viewId == R.id.rlt_remote_ok) {
            logEvent("lg:key_ok_press");
            RemoteKeySender.getInstance().sendKey(7);
        } else if (viewId == R.id.rlt_remote_up) {
            logEvent("lg:key_up_press");
            RemoteKeySender.getInstance().sendKey(1);
        } else if (viewId == R.id.rlt_remote_left) {
            logEvent("lg:key_left_press");
            RemoteKeySender.getInstance().sendKey(3);
        } else if (viewId == R.id.rlt_remote_right) {
            logEvent("lg:key_right_press");
            RemoteKeySender.getInstance().sendKey(4);
        } else if (viewId == R.id.rlt_remote_down) {
            logEvent("lg:key_down_press");
            RemoteKeySender.getInstance().sendKey(2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remote_lg_main_control, container, false);
        // The id is recorded before each lookup, so the exception at the end names the first view
        // that was not found. Later views are looked up only if all earlier ones exist.
        int i = R.id.guideline16;
        Guideline guideline16 = view.findViewById(R.id.guideline16);
        if (guideline16 != null) {
            i = R.id.guideline17;
            Guideline guideline17 = view.findViewById(R.id.guideline17);
            if (guideline17 != null) {
                i = R.id.guideline19;
                Guideline guideline19 = view.findViewById(R.id.guideline19);
                if (guideline19 != null) {
                    i = R.id.guideline20;
                    Guideline guideline20 = view.findViewById(R.id.guideline20);
                    if (guideline20 != null) {
                        i = R.id.relativeLayout2;
                        Space relativeLayout2 = view.findViewById(R.id.relativeLayout2);
                        if (relativeLayout2 != null) {
                            i = R.id.rlt_remote_down;
                            FrameLayout rltRemoteDown = view.findViewById(R.id.rlt_remote_down);
                            if (rltRemoteDown != null) {
                                i = R.id.rlt_remote_left;
                                FrameLayout rltRemoteLeft = view.findViewById(R.id.rlt_remote_left);
                                if (rltRemoteLeft != null) {
                                    i = R.id.rlt_remote_ok;
                                    TextView rltRemoteOk = view.findViewById(R.id.rlt_remote_ok);
                                    if (rltRemoteOk != null) {
                                        i = R.id.rlt_remote_right;
                                        FrameLayout rltRemoteRight = view.findViewById(R.id.rlt_remote_right);
                                        if (rltRemoteRight != null) {
                                            i = R.id.rlt_remote_up;
                                            FrameLayout rltRemoteUp = view.findViewById(R.id.rlt_remote_up);
                                            if (rltRemoteUp != null) {
                                                // The cast requires the layout's root to be a
                                                // ConstraintLayout; any other root throws
                                                // ClassCastException here.
                                                binding = new LGMainControlBinding((ConstraintLayout) view, guideline16, guideline17, guideline19, guideline20, relativeLayout2, rltRemoteDown, rltRemoteLeft, rltRemoteOk, rltRemoteRight, rltRemoteUp);
                                                return view;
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
        // Reached only when a lookup returned null, with i holding that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the five pad buttons get listeners; the guidelines and the space take part in
        // layout only.
        binding.rltRemoteOk.setOnClickListener(this);
        binding.rltRemoteUp.setOnClickListener(this);
        binding.rltRemoteDown.setOnClickListener(this);
        binding.rltRemoteLeft.setOnClickListener(this);
        binding.rltRemoteRight.setOnClickListener(this);
    }
}
