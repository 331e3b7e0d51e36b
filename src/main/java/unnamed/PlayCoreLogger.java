/*
 * Wraps android.util.Log so that every line goes under one logcat tag with the instance's tag as a
 * prefix: tag "Split" with message "loaded" logs "Split : loaded".
 */
package unnamed;

import android.util.Log;

/**
 * Play Core's logger: writes to logcat under "PlayCore" with its own tag in front of each line.
 */
public final class PlayCoreLogger {
    public final String tag;

    public PlayCoreLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d("PlayCore", tag + " : " + message);
    }

    public void error(Throwable error, String message) {
        Log.e("PlayCore", tag + " : " + message, error);
    }
}
