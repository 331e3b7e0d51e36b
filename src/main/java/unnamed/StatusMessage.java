/*
 * Class without fields whose constructor takes an int and a string marked non-null.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

public class StatusMessage {
    public StatusMessage(int i, @RecentlyNonNull String str) {
    }
}
