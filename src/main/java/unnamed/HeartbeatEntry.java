/*
 * Pairs a user agent with the dates stored under it. The list is kept as given, not copied, so
 * later changes to it show through.
 */
package unnamed;

import java.util.List;

/** The dates heartbeats were stored on, under one user agent. */
public class HeartbeatEntry {
    public final String userAgent;
    public final List<String> dates;

    public HeartbeatEntry(String userAgent, List<String> dates) {
        this.userAgent = userAgent;
        this.dates = dates;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public List<String> getDates() {
        return dates;
    }
}
