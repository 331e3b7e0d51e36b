package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestGroup {
    public static final int DEFAULT_VALUE;
    public final m01 state;
    public final List<k01> entries;
    public final i01 summary;
    public final String label;

    static {
        Collections.unmodifiableList(new ArrayList());
        DEFAULT_VALUE = 0;
    }

    public RequestGroup(m01 state, List<k01> list, i01 summary, String str) {
        this.state = state;
        // The list is stored as given, so the caller's later changes to it show through entries.
        this.entries = list;
        this.summary = summary;
        this.label = str;
    }

    /**
     * By default, state and summary are null, entries is an empty mutable list, and label is
     * empty.
     */
    public static final class Builder {
        public m01 state = null;
        public List<k01> entries = new ArrayList();
        public i01 summary = null;
        public String label = "";
    }

}
