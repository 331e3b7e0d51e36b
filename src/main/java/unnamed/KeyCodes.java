/*
 * Translates Android key codes into the Roku key names appended to the keypress path, using one
 * fixed switch.
 */
package unnamed;

import android.view.KeyEvent;

/**
 * The Roku ECP key name ({@code /keypress/<name>}) of each Android key code the Roku remote sends.
 */
public final class KeyCodes {
    /**
     * Never instantiated; only the static lookup is used.
     */
    private KeyCodes() {
    }

    /**
     * For example, KEYCODE_DPAD_CENTER gives Select and KEYCODE_POWER gives PowerOff.
     */
    public static String toKey(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP: return "Up";
            case KeyEvent.KEYCODE_DPAD_DOWN: return "Down";
            case KeyEvent.KEYCODE_DPAD_LEFT: return "Left";
            case KeyEvent.KEYCODE_DPAD_RIGHT: return "Right";
            case KeyEvent.KEYCODE_DPAD_CENTER: return "Select";
            case KeyEvent.KEYCODE_BACK: return "Back";
            case KeyEvent.KEYCODE_HOME: return "Home";
            case KeyEvent.KEYCODE_INFO: return "Info";
            case KeyEvent.KEYCODE_MEDIA_REWIND: return "Rev";
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE: return "Play";
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD: return "Fwd";
            case KeyEvent.KEYCODE_VOLUME_UP: return "VolumeUp";
            case KeyEvent.KEYCODE_VOLUME_DOWN: return "VolumeDown";
            case KeyEvent.KEYCODE_VOLUME_MUTE: return "VolumeMute";
            case KeyEvent.KEYCODE_POWER: return "PowerOff";
            // Any code not listed throws instead of returning null, so callers may pass only the
            // codes above.
            default: throw new IllegalArgumentException("No Roku key for " + keyCode);
        }
    }
}
