/*
 * Room data access for rows that link a work spec to a prerequisite work spec. Inserts go through
 * an EntityInsertionAdapter whose statement ignores conflicting rows. Two queries read the links:
 * one lists the work specs waiting on a prerequisite, and the other reports whether a work spec
 * has no unfinished prerequisite left. Each query binds a null id as SQL NULL and checks that it
 * is not inside a suspending transaction. It closes its cursor and releases the pooled query in
 * finally, even when reading throws.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class DependencyDao implements DependencyStore {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Dependency> insertionAdapter;

    public DependencyDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter =
                new EntityInsertionAdapter<Dependency>(database) {
                    @Override
                    public String createQuery() {
                        return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
                    }

                    @Override
                    public void bind(SupportSQLiteStatement statement, Dependency dependency) {
                        String workSpecId = dependency.workSpecId;
                        // Binding positions 1 and 2 follow the column order in createQuery's
                        // column list.
                        if (workSpecId == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, workSpecId);
                        }
                        String prereqId = dependency.prerequisiteId;
                        if (prereqId == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindString(2, prereqId);
                        }
                    }
                };
    }

    @Override
    public List<String> getDependentWorkIds(String prerequisiteId) {
        RoomSQLiteQuery statementQuery =
                RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        if (prerequisiteId == null) {
            statementQuery.bindNull(1);
        } else {
            statementQuery.bindString(1, prerequisiteId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, statementQuery, false, null);
        try {
            // The list is presized from the cursor's row count. An unknown prerequisite gives an
            // empty list, and so does a null id, since "= NULL" matches no row in SQL.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            statementQuery.release();
        }
    }

    @Override
    public boolean hasCompletedPrerequisites(String workSpecId) {
        boolean allDone = true;
        RoomSQLiteQuery statementQuery =
                RoomSQLiteQuery.acquire(
                        "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)",
                        1);
        if (workSpecId == null) {
            statementQuery.bindNull(1);
        } else {
            statementQuery.bindString(1, workSpecId);
        }
        this.database.assertNotSuspendingTransaction();
        boolean complete = false;
        Cursor query = DBUtil.query(this.database, statementQuery, false, null);
        try {
            // The query returns 1 when no linked prerequisite has a workspec state other than 2,
            // else 0. Example: with two prerequisites, one of them in another state, COUNT is 1,
            // the query returns 0, and allDone becomes false. A null id matches no row and yields
            // true, while an empty cursor yields false.
            if (query.moveToFirst()) {
                if (query.getInt(0) == 0) {
                    allDone = false;
                }
                complete = allDone;
            }
            return complete;
        } finally {
            query.close();
            statementQuery.release();
        }
    }


}
