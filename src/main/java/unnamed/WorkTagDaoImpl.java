/*
 * A Room data access object for the WorkTag table, which links tags to work spec ids. An insertion
 * adapter binds an entity's two columns into an insert that skips conflicting rows. A query
 * returns the distinct tags of one work spec id.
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

public final class WorkTagDaoImpl implements WorkTagDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<WorkTagEntity> insertionAdapter;

    public WorkTagDaoImpl(RoomDatabase appDatabase) {
        this.database = appDatabase;
        // Statement parameters are 1-based: index 1 is tag and index 2 is work_spec_id, matching
        // the column order in createQuery. Null fields are bound as SQL NULL.
        this.insertionAdapter = new EntityInsertionAdapter<WorkTagEntity>(appDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, WorkTagEntity entity) {
                String str = entity.tag;
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                String str2 = entity.workSpecId;
                if (str2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str2);
                }
            }

            @Override
            public String createQuery() {
                // With OR IGNORE, a row that would break a uniqueness constraint is skipped
                // silently instead of raising an error.
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
            }
        };
    }

    @Override
    public List<String> getTagsByWorkSpecId(String workSpecId) {
        // The argument count of 1 matches the single placeholder, which is bound just below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // The list is presized to the row count. Column 0 is tag, and no matching rows gives
            // an empty list.
            ArrayList<String> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            // The finally block closes the cursor and releases the query back to Room even if
            // reading throws.
            cursor.close();
            query.release();
        }
    }
}
