/*
 * A message with one config field. newBuilder wraps an entry without copying it, and copy() makes
 * a new entry that shares the same config object, so a builder's changes replace the field without
 * touching the original.
 */
package unnamed;

/** A stored entry with its config. */
public class ProtoEntry extends ProtoMessage {
    public ProtoConfig config;

    public static ProtoMessage.Builder newBuilder(ProtoEntry entry) {
        return new ProtoMessage.Builder(entry);
    }

    public static void setConfig(ProtoEntry entry, ProtoConfig config) {
        entry.config = config;
    }

    @Override
    protected ProtoMessage copy() {
        ProtoEntry copy = new ProtoEntry();
        copy.config = config;
        return copy;
    }
}
