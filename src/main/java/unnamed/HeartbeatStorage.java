/*
 * Tracks heartbeat days in a private preferences file. shouldRecordHeartbeat acts as a once-a-day
 * gate per tag, and recordHeartbeatDate adds a date to the set of dates not yet sent.
 * getAllEntries reads that set back sorted, under the key. deleteAll clears only that set and
 * keeps each tag's last date, so the same day is not recorded twice.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Keeps heartbeat dates in shared preferences named after the storage key: the last date per tag
 * and the set of dates not yet sent, which are listed under the key.
 */
public class HeartbeatStorage {
    public final String key;
    public final SharedPreferences preferences;

    public HeartbeatStorage(Context context, String key) {
        this.key = key;
        this.preferences = context.getSharedPreferences("FirebaseHeartBeat" + key, Context.MODE_PRIVATE);
    }

    public String formatDate(long millis) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. The
        // UK locale keeps the digits ASCII. The default time zone applies, so each day ends at
        // local midnight.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(new Date(millis));
    }

    /** True once a day per tag: the day is stored when it is new. */
    public boolean shouldRecordHeartbeat(String tag, long millis) {
        String date = formatDate(millis);
        if (date.equals(preferences.getString(tag, null))) {
            return false;
        }
        preferences.edit().putString(tag, date).commit();
        return true;
    }

    public void recordHeartbeatDate(String date) {
        // The stored set is copied before adding, because the set that getStringSet returns must
        // not be modified.
        Set<String> dates = new HashSet<>(preferences.getStringSet("dates", new HashSet<>()));
        dates.add(date);
        preferences.edit().putStringSet("dates", dates).commit();
    }

    public List<HeartbeatEntry> getAllEntries() {
        ArrayList<HeartbeatEntry> entries = new ArrayList<>();
        Set<String> dates = preferences.getStringSet("dates", new HashSet<>());
        if (!dates.isEmpty()) {
            List<String> sorted = new ArrayList<>(dates);
            // yyyy-MM-dd text sorts in date order, so the list runs from the oldest date first.
            Collections.sort(sorted);
            entries.add(new HeartbeatEntry(key, sorted));
        }
        return entries;
    }

    public void deleteAll() {
        preferences.edit().remove("dates").commit();
    }
}
