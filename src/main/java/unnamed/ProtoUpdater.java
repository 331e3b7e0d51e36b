/*
 * Rx function that copies a ProtoEntry with its config replaced, writes the copy to the store's
 * storage, and returns that write. The store's cache takes the copy only after the write
 * completes.
 */
package unnamed;

import java.util.Objects;

import io.reactivex.functions.Function;

public final class ProtoUpdater implements Function {
    public final ProtoStore store;
    public final ProtoConfig config;

    public ProtoUpdater(ProtoStore store, ProtoConfig config) {
        this.store = store;
        this.config = config;
    }

    @Override
    public final Object apply(Object obj) {
        ProtoEntry entry = (ProtoEntry) obj;
        Objects.requireNonNull(store);
        ProtoMessage.Builder builder = ProtoEntry.newBuilder(entry);
        // Runs before setConfig touches builder.instance directly, so the change goes into the
        // builder's own copy and not into the incoming entry.
        builder.copyOnWrite();
        ProtoEntry.setConfig((ProtoEntry) builder.instance, config);
        ProtoEntry updated = (ProtoEntry) builder.build();
        // The write itself is returned, so the cache is updated only if that chain is subscribed
        // to and completes.
        return store.storage.write(updated).doOnComplete(() -> store.cache(updated));
    }
}
