/*
 * Turns touches on a single trackpad image into clicks, pointer moves and scrolls on the connected
 * device's MouseControl. A touch listener keeps gesture state in the fragment's fields between
 * events: the down point and time, the last point, whether the finger moved past a threshold, and
 * whether a second finger appeared. While a finger is down it asks the attached TrackPadListener
 * to lock scrolling, so a host pager does not swipe, and it releases the lock when the touch ends.
 * Long multi-finger drags use a Timer to repeat scrolls, and onDestroy cancels that Timer.
 */
package com.ralteza.screenmirroring.remotetv.videocast.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.connectsdk.DeviceConnectController;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MouseControl;
import com.miracast.screen.mirroring.remote.casttotv.R;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.BaseFragment3;
import unnamed.LGTrackPadBinding;

public class LGTrackPadFragment extends BaseFragment3 {

    public LGTrackPadBinding binding;

    /**
     * Chosen in onAttach. It stays null when neither the host context nor the parent fragment
     * implements the interface, and every use checks for null.
     */
    public TrackPadListener listener;

    /**
     * touching lasts from DOWN until UP or CANCEL; moved turns true once the finger strays more
     * than 10 px from the down point on either axis.
     */
    public boolean touching = false;
    public boolean moved = false;

    /**
     * Sticky: it becomes true once any event reports more than one pointer and is cleared only
     * when the gesture ends.
     */
    public boolean multiTouch = false;

    /**
     * NaN means there is no previous point, so the first event after a reset yields a zero delta.
     */
    public float lastX = Float.NaN;
    public float lastY = Float.NaN;

    public float downX;
    public float downY;

    /**
     * Event time of the last DOWN, compared with uptime to decide when repeated scrolling may
     * start.
     */
    public long downTime = 0;

    /**
     * Latest multi-finger offset from the down point. The timer task reads these fields, so each
     * repeat uses the newest offset.
     */
    public int scrollDx;
    public int scrollDy;

    /**
     * Cancelled and set to null in onDestroy.
     */
    public Timer timer = new Timer();
    public TimerTask scrollTask;

    public interface TrackPadListener {
        void setScrollLocked(boolean locked);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context wins; the parent fragment is checked only when the context does not
        // implement the listener.
        if (context instanceof TrackPadListener) {
            listener = (TrackPadListener) context;
        } else {
            Fragment parent = getParentFragment();
            if (parent instanceof TrackPadListener) {
                listener = (TrackPadListener) parent;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remote_lg_trackpad, container, false);
        Objects.requireNonNull(view, "rootView");
        // Both arguments are the inflated root, so the bound trackpad image is the root view
        // itself.
        binding = new LGTrackPadBinding((ImageView) view, (ImageView) view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.imgTrackpad.setOnTouchListener(touchListener);
    }

    @Override
    public void onDestroy() {
        // Errors from cancel are ignored, and both references are nulled so the timer and the task
        // are not reused.
        Timer timer1 = timer;
        if (timer1 != null) {
            try {
                timer1.cancel();
            } catch (Throwable th) {
            }
            timer = null;
        }
        TimerTask timerTask = scrollTask;
        if (timerTask != null) {
            try {
                timerTask.cancel();
            } catch (Throwable th2) {
            }
            scrollTask = null;
        }
        super.onDestroy();
    }

    // Tap sends a click, one-finger drag moves the pointer, multi-finger drag scrolls.
    public final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // These snapshots are taken before this event updates state, so the release logic
            // below decides from how the gesture had gone up to now.
            boolean wasMoved = moved;
            boolean wasMulti = multiTouch;
            multiTouch = wasMulti || event.getPointerCount() > 1;

            int action = event.getActionMasked();
            if (action != MotionEvent.ACTION_CANCEL) {
                // Only DOWN, UP and CANCEL change state here; move and extra-pointer actions fall
                // through to the delta handling.
                if (action == MotionEvent.ACTION_DOWN) {
                    // Locks host swiping as soon as a finger lands, so a trackpad drag is not
                    // taken as a page swipe.
                    if (listener != null) {
                        listener.setScrollLocked(true);
                    }
                    touching = true;
                    downTime = event.getEventTime();
                    downX = event.getX();
                    downY = event.getY();
                } else if (action == MotionEvent.ACTION_UP) {
                    touching = false;
                    moved = false;
                    multiTouch = false;
                    lastX = Float.NaN;
                    lastY = Float.NaN;
                }
            } else {
                touching = false;
                moved = false;
                multiTouch = false;
                lastX = Float.NaN;
                lastY = Float.NaN;
            }

            float dx;
            float dy;
            // Deltas are rounded to whole pixels; for example, a move from x 100.4 to 103.2 gives
            // dx 3.
            if (!Float.isNaN(lastX) || !Float.isNaN(lastY)) {
                dx = Math.round(event.getX() - lastX);
                dy = Math.round(event.getY() - lastY);
            } else {
                dx = 0.0f;
                dy = 0.0f;
            }
            lastX = event.getX();
            lastY = event.getY();

            float absX = Math.abs(event.getX() - downX);
            float absY = Math.abs(event.getY() - downY);
            // Either axis past 10 px from the down point counts as moved, so a drag along one axis
            // does too.
            if (touching && !moved && (absX > 10.0f || absY > 10.0f)) {
                moved = true;
            }

            // On release, no movement sends a click (a cancel sends none). A multi-finger drag sends
            // one scroll by the total offset from the down point. A one-finger drag sends nothing more.
            if (!touching || !moved) {
                if (!touching && !wasMoved && action != MotionEvent.ACTION_CANCEL) {
                    MouseControl mc = getMouseControl();
                    if (mc != null) {
                        mc.click();
                    }
                } else if (!touching && wasMoved && wasMulti) {
                    float scrollX = event.getX() - downX;
                    float scrollY = event.getY() - downY;
                    MouseControl mc = getMouseControl();
                    if (mc != null) {
                        mc.scroll(scrollX, scrollY);
                    }
                }
            } else if (dx != 0.0f || dy != 0.0f) {
                // Signs are split off so the power is applied to the magnitude only; Math.pow of a
                // negative base with a fractional exponent returns NaN.
                int signY = dy >= 0.0f ? 1 : -1;
                int signX = dx >= 0.0f ? 1 : -1;
                // Slight acceleration for larger movements
                float ax = Math.round(Math.pow(Math.abs(dx), 1.1));
                float ay = Math.round(Math.pow(Math.abs(dy), 1.1));
                // Example: dx 10 gives 10^1.1 ≈ 12.59, rounded to 13, and dx -3 gives 3^1.1 ≈
                // 3.35, rounded to 3 and signed to -3; a delta of 1 stays 1.
                float mx = ax * (float) signX;
                float my = ay * (float) signY;

                // A one-finger drag moves the pointer by the accelerated delta on each event that
                // has a nonzero change.
                if (!multiTouch) {
                    MouseControl mc = getMouseControl();
                    if (mc != null) {
                        mc.move(mx, my);
                    }
                } else {
                    // MotionEvent event times use the uptime clock, so downTime compares directly
                    // with uptimeMillis.
                    long now = SystemClock.uptimeMillis();
                    scrollDx = (int) (event.getX() - downX);
                    scrollDy = (int) (event.getY() - downY);
                    // Repeating scroll starts only once the gesture is older than 1000 ms and no
                    // task is already scheduled. It first fires 100 ms later, then every 750 ms,
                    // until the touch ends.
                    if (now - downTime > 1000 && scrollTask == null) {
                        scrollTask = new TimerTask() {
                            @Override
                            public void run() {
                                // Runs on the Timer's own thread, not on the main thread.
                                MouseControl mc = getMouseControl();
                                if (mc != null) {
                                    mc.scroll(scrollDx, scrollDy);
                                }
                            }
                        };
                        timer.schedule(scrollTask, 100L, 750L);
                    }
                }
            }

            // After UP or CANCEL the repeating scroll is stopped and the host is allowed to swipe
            // again.
            if (!touching) {
                moved = false;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                }
                if (listener != null) {
                    listener.setScrollLocked(false);
                }
            }
            // Consuming every event keeps the rest of the gesture coming to this listener.
            return true;
        }
    };

    /**
     * Returns null when no device is set, when the device is not connected, or when any call
     * throws; each caller skips its action on null.
     */
    public MouseControl getMouseControl() {
        try {
            DeviceConnectController controller = DeviceConnectController.getInstance();
            ConnectableDevice device = controller.getConnectableDevice();
            if (device != null && device.isConnected()) {
                return device.getCapability(MouseControl.class);
            }
            return null;
        } catch (Throwable th) {
            return null;
        }
    }
}
