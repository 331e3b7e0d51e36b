package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

public class TaggedWorkRunnable extends WorkRunnableBase {
    public final WorkManagerCore workManagerImpl;
    public final String tag;

    public TaggedWorkRunnable(WorkManagerCore workManagerImpl, String tag) {
        super();
        this.workManagerImpl = workManagerImpl;
        this.tag = tag;
    }

    @Override
    public void perform() {
        WorkDatabase workDatabase = workManagerImpl.workDatabase;
        // All work ids for the tag are handled in one transaction. An exception leaves it
        // uncommitted.
        workDatabase.beginTransaction();
        try {
            WorkSpecStore dao = workDatabase.w();
            for (String workId : (ArrayList<String>) ((WorkSpecDaoImpl) dao).getWorkIdsForTag(tag)) {
                handleWork(workManagerImpl, workId);
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        // Runs only after the transaction has ended without an exception.
        onWorkHandled(workManagerImpl);
    }
}
