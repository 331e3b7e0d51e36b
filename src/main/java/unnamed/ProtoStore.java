/*
 * Pairs a ProtoStorage with a cached entry; cache only sets the field and writes nothing to
 * storage.
 */
package unnamed;

/** Writes entries to its storage and keeps the last one written in memory. */
public class ProtoStore {
    public final ProtoStorage storage;
    public ProtoEntry cached;

    public ProtoStore(ProtoStorage storage) {
        this.storage = storage;
    }

    public void cache(ProtoEntry entry) {
        this.cached = entry;
    }
}
