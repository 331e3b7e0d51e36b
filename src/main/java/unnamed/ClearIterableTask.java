/*
 * TransactionBlock that, when executed, deletes the given events through the uploader's event
 * store and returns null, because the block yields no value.
 */
package unnamed;

public final class ClearIterableTask implements TransactionRunner.TransactionBlock {
    public final EventUploader repository;
    public final Iterable items;

    public ClearIterableTask(EventUploader repo, Iterable items) {
        this.repository = repo;
        this.items = items;
    }

    @Override
    public final Object execute() {
        repository.eventStore.deleteEvents(items);

        return null;
    }


}
