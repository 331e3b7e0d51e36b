/*
 * One shared registry keeps a public, changeable list; getSessions returns a copy that cannot be
 * changed and that later changes to the list do not affect.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** The sessions being tracked now. */
public class SessionRegistry {
    public static final SessionRegistry INSTANCE = new SessionRegistry();
    public final List<TrackedSession> sessions = new ArrayList<>();

    public Collection<TrackedSession> getSessions() {
        return Collections.unmodifiableCollection(new ArrayList<>(sessions));
    }
}
