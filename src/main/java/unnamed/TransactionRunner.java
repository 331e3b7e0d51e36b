/*
 * Runs a TransactionBlock and returns the value its execute produces.
 */
package unnamed;

public interface TransactionRunner {
    <T> T runInTransaction(TransactionBlock<T> block);

    interface TransactionBlock<T> {
        T execute();
    }
}
