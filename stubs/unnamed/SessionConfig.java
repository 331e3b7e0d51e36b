// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): the mirroring session the TV agreed to.
package unnamed;

import java.util.List;

/** Where and how to stream: the receiver's address and ports, the picture sizes and orientations. */
public class SessionConfig {
    public String ipAddress;
    public int videoPort;
    public int audioPort;
    public int videoWidth;
    public int videoHeight;
    public int portraitWidth;
    public int portraitHeight;
    public List<String> supportedOrientations;
    public String initialOrientation;
}
