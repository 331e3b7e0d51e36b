/*
 * Equality and hash code come from the HashSet of URIs, so the order of adding does not matter and
 * a URI added twice counts once in size.
 */
package unnamed;

import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

/**
 * The content URIs whose change lets constrained work run (WorkManager 2.7's ContentUriTriggers, gone from the
 * library on the build); equal when they hold the same URIs.
 */
public final class ContentUriTriggers {
    /**
     * Mutable; changing it after the object is used as a hash key changes its hash code.
     */
    public final Set<Uri> triggers = new HashSet<>();

    public int size() {
        return triggers.size();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ContentUriTriggers && triggers.equals(((ContentUriTriggers) o).triggers);
    }

    @Override
    public int hashCode() {
        return triggers.hashCode();
    }
}
