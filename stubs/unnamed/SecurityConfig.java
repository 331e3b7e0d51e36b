// Stand-in for part of LG's cast library (com.lge.lgcast, not served here): the session's keys.
package unnamed;

import java.util.List;

/** The keys a session's stream is protected with. */
public class SecurityConfig {
    public List<KeyEntry> keys;
}
