/*
 * Holds one request group's state, entries, summary and label in final fields, with a Builder
 * whose defaults are null state and summary, an empty list and an empty label.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestGroup {
    public static final int DEFAULT_VALUE;
    public final RequestGroupState state;
    public final List<RequestGroupEntry> entries;
    public final RequestGroupSummary summary;
    public final String label;

    static {
        Collections.unmodifiableList(new ArrayList());
        DEFAULT_VALUE = 0;
    }

    public RequestGroup(RequestGroupState state, List<RequestGroupEntry> list, RequestGroupSummary summary, String str) {
        this.state = state;
        // The list is stored as given, not copied, so later changes by the caller show through
        // entries.
        this.entries = list;
        this.summary = summary;
        this.label = str;
    }

    public static final class Builder {
        public RequestGroupState state = null;
        public List<RequestGroupEntry> entries = new ArrayList();
        public RequestGroupSummary summary = null;
        public String label = "";
    }

}
