/*
 * Wraps a push's extras Bundle and reads its fields by key.
 */
package unnamed;

import android.os.Bundle;

/**
 * The fields of one push message, as the messaging service reads them from the push intent's
 * extras (its own "fm.n." settings among them).
 */
public class MessageData {
    protected final Bundle extras;

    public MessageData(Bundle extras) {
        this.extras = extras;
    }

    /** Whether the push carries the field at all. */
    public boolean has(String key) {
        // A key that is present with a null value still counts.
        return extras.containsKey(key);
    }

    public String getString(String key) {
        // Null when the key is absent or holds a value that is not a String.
        return extras.getString(key);
    }
}
