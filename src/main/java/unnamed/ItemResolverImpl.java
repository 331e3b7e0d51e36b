/*
 * Implements ItemResolver by keeping only the RoomDatabase it was built with; it defines no
 * queries of its own.
 */
package unnamed;

import androidx.room.RoomDatabase;

/**
 * The IRCode DAO on Room for IRDatabase_Impl. Nothing in the app reads IR codes yet, so it only
 * holds its database.
 */
public final class ItemResolverImpl implements ItemResolver {
    public final RoomDatabase database;

    public ItemResolverImpl(RoomDatabase database) {
        this.database = database;
    }
}
