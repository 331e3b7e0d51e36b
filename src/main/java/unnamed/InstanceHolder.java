package unnamed;

import android.util.Base64;

import com.tananaev.adblib.AdbBase64;

/**
 * The Base64 encoder the ADB key pair needs (adblib leaves it to the platform).
 * Has no state, so the shared INSTANCE can serve every caller.
 */
public final class InstanceHolder implements AdbBase64 {

    public static final InstanceHolder INSTANCE = new InstanceHolder();

    @Override
    public String encodeToString(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
