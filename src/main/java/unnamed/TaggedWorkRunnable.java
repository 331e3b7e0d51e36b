/*
 * Handles every unfinished work item carrying the given tag inside one database transaction, then
 * runs a follow-up step after the transaction closes.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao;

public class TaggedWorkRunnable extends WorkRunnableBase {
    public final WorkManagerImpl workManagerImpl;
    public final String tag;

    public TaggedWorkRunnable(WorkManagerImpl workManagerImpl, String tag) {
        super();
        this.workManagerImpl = workManagerImpl;
        this.tag = tag;
    }

    @Override
    public void perform() {
        WorkDatabase workDatabase = workManagerImpl.getWorkDatabase();
        workDatabase.beginTransaction();
        try {
            WorkSpecDao dao = workDatabase.workSpecDao();
            for (String workId : dao.getUnfinishedWorkWithTag(tag)) {
                handleWork(workManagerImpl, workId);
            }
            // This is reached only if every handleWork call returns normally; an exception leaves
            // the transaction unmarked, so endTransaction discards the changes.
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        // This runs after the transaction has ended and is skipped when an exception propagates
        // from the loop.
        onWorkHandled(workManagerImpl);
    }
}
