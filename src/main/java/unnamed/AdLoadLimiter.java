/*
 * Counts load failures per unit id in one static map shared by every instance, and refuses loads
 * once a unit reaches MAX_FAILURES.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stops a unit from being reloaded again and again after failures.
 */
public class AdLoadLimiter {
    /** Failures in a row, by unit id. */
    public static final Map<String, Integer> reloadCounts = new HashMap<>();
    public static final int MAX_FAILURES = 3;

    /**
     * The network is not part of the key, and nothing here resets a count, so it only grows.
     */
    public void onLoadFailed(AdNetwork network, String unitId) {
        synchronized (reloadCounts) {
            Integer count = reloadCounts.get(unitId);
            reloadCounts.put(unitId, count == null ? 1 : count + 1);
        }
    }

    /**
     * For example, after three onLoadFailed calls for one id the count is 3, which is not below 3,
     * so this returns false. Both methods lock the map, so concurrent updates don't lose counts.
     */
    public boolean canLoad(AdNetwork network, String unitId) {
        synchronized (reloadCounts) {
            Integer count = reloadCounts.get(unitId);
            return count == null || count < MAX_FAILURES;
        }
    }
}
