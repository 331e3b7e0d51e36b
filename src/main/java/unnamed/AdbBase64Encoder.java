/*
 * Supplies adblib's Base64 hook through the Android platform encoder, as one shared instance with
 * no state.
 */
package unnamed;

import android.util.Base64;

import com.tananaev.adblib.AdbBase64;

/**
 * The Base64 encoder the ADB key pair needs (adblib leaves it to the platform).
 * Has no state, so the shared INSTANCE can serve every caller.
 */
public final class AdbBase64Encoder implements AdbBase64 {

    public static final AdbBase64Encoder INSTANCE = new AdbBase64Encoder();

    @Override
    public String encodeToString(byte[] data) {
        // NO_WRAP puts no line breaks in the output, so the encoded key stays a single line.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
