/*
 * Singleton that turns an int key code into a Connect SDK call on the controller's current device.
 * Each call looks the device up fresh and returns when there is none or it is not connected. Codes
 * are grouped by capability so that one getCapability lookup serves a range. A missing capability,
 * or a code outside the table (0, 10, negatives, above 29), ends the call with no effect. Every
 * call passes a null listener, so no result or failure comes back to the caller.
 */
package unnamed;

import com.connectsdk.DeviceConnectController;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.VolumeControl;

/**
 * Turns the LG remote's key codes into calls on the connected TV's Connect SDK capabilities:
 * 1 up, 2 down, 3 left, 4 right, 5 back, 6 home, 7 OK, 8 enter, 9 power off, 11/12 volume up/down,
 * 13/14 mute on/off, 15/16 3D off/on, 17/18 channel up/down, 19 channel list, 20-29 the digits 0-9.
 * A key the TV has no capability for is dropped.
 */
public final class RemoteKeySender {
    private static final RemoteKeySender INSTANCE = new RemoteKeySender();

    public static RemoteKeySender getInstance() {
        return INSTANCE;
    }

    public void sendKey(int code) {
        // Looked up on every key, so a change of device or a disconnect takes effect at once.
        ConnectableDevice device = DeviceConnectController.getInstance().getConnectableDevice();
        if (device == null || !device.isConnected()) {
            return;
        }
        // 1 to 7, 19 and 20 to 29 all go through KeyControl; the other ranges below each use their
        // own capability.
        if (code >= 1 && code <= 7 || code == 19 || code >= 20 && code <= 29) {
            KeyControl keys = device.getCapability(KeyControl.class);
            if (keys == null) {
                return;
            }
            if (code == 1) {
                keys.up(null);
            } else if (code == 2) {
                keys.down(null);
            } else if (code == 3) {
                keys.left(null);
            } else if (code == 4) {
                keys.right(null);
            } else if (code == 5) {
                keys.back(null);
            } else if (code == 6) {
                keys.home(null);
            } else if (code == 7) {
                keys.ok(null);
            } else if (code == 19) {
                keys.sendKeyCode(KeyControl.KeyCode.LIST, null);
            } else {
                // Digits index the enum by offset: code 23 takes values()[3]. This works only
                // while the enum's first ten constants stay the digits in order.
                keys.sendKeyCode(KeyControl.KeyCode.values()[code - 20], null);
            }
        } else if (code == 8) {
            TextInputControl text = device.getCapability(TextInputControl.class);
            if (text != null) {
                // Enter is sent through text input rather than KeyControl.
                text.sendEnter();
            }
        } else if (code == 9) {
            PowerControl power = device.getCapability(PowerControl.class);
            if (power != null) {
                power.powerOff(null);
            }
        } else if (code >= 11 && code <= 14) {
            VolumeControl volume = device.getCapability(VolumeControl.class);
            if (volume == null) {
                return;
            }
            if (code == 11) {
                volume.volumeUp(null);
            } else if (code == 12) {
                volume.volumeDown(null);
            } else {
                // setMute gets true only for 13, so 14 unmutes.
                volume.setMute(code == 13, null);
            }
        } else if (code >= 15 && code <= 18) {
            TVControl tv = device.getCapability(TVControl.class);
            if (tv == null) {
                return;
            }
            if (code == 15 || code == 16) {
                // true only for 16, so 15 turns 3D off.
                tv.set3DEnabled(code == 16, null);
            } else if (code == 17) {
                tv.channelUp(null);
            } else {
                tv.channelDown(null);
            }
        }
    }
}
