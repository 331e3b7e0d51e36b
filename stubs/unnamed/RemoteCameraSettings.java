// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): the remote camera's settings.
package unnamed;

/** The remote camera's settings; the values themselves are read from the default preferences (RC_KEY_*). */
public final class RemoteCameraSettings {
    private static final RemoteCameraSettings INSTANCE = new RemoteCameraSettings();

    public static RemoteCameraSettings getInstance() {
        return INSTANCE;
    }
}
