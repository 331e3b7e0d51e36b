/*
 * Hands eligible WorkManager work to a list of schedulers in two batches. Inside one database
 * transaction it queries a batch capped by the scheduler limit and stamps each record as scheduled
 * at the current time. It also queries a second batch capped by
 * Scheduler.MAX_GREEDY_SCHEDULER_LIMIT. After the transaction ends, schedulers with limited slots
 * get the first batch and all others get the second. A null or empty scheduler list does nothing.
 */
package unnamed;

import android.os.Build;

import androidx.work.Configuration;
import androidx.work.Logger;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkSpecDao_Impl;

import java.util.List;

public class WorkSchedulers {
    public static final String TAG = Logger.tagWithPrefix("Schedulers");

    public static void schedule(Configuration configuration, WorkDatabase workDatabase, List<Scheduler> schedulers) {
        if (schedulers != null && schedulers.size() != 0) {
            WorkSpecDao workSpecDao = workDatabase.workSpecDao();
            workDatabase.beginTransaction();
            List<WorkSpec> eligibleWorkForSchedulingWithContentUris;
            List<WorkSpec> allEligibleWorkSpecsForScheduling;
            try {
                // API 23 gets only half of the scheduler limit
                int limit = Build.VERSION.SDK_INT == Build.VERSION_CODES.M ? configuration.getMaxSchedulerLimit() / 2 : configuration.getMaxSchedulerLimit();
                // The cast requires the DAO to be WorkSpecDao_Impl; any other type throws
                // ClassCastException inside the try, so the transaction still ends.
                WorkSpecDao_Impl workSpecDaoImpl = (WorkSpecDao_Impl) workSpecDao;
                eligibleWorkForSchedulingWithContentUris = workSpecDaoImpl.getEligibleWorkForScheduling(limit);
                allEligibleWorkSpecsForScheduling = workSpecDaoImpl.getAllEligibleWorkSpecsForScheduling(Scheduler.MAX_GREEDY_SCHEDULER_LIMIT);
                if (eligibleWorkForSchedulingWithContentUris.size() > 0) {
                    long now = System.currentTimeMillis();
                    for (WorkSpec record : eligibleWorkForSchedulingWithContentUris) {
                        workSpecDaoImpl.markWorkSpecScheduled(record.id, now);
                    }
                }
                // Without this mark, endTransaction rolls back the scheduled stamps written above.
                workDatabase.setTransactionSuccessful();
            } finally {
                workDatabase.endTransaction();
            }
            // Dispatch happens only after the transaction closes, so scheduler calls run outside
            // it.
            if (eligibleWorkForSchedulingWithContentUris.size() > 0) {
                WorkSpec[] records = eligibleWorkForSchedulingWithContentUris.toArray(new WorkSpec[eligibleWorkForSchedulingWithContentUris.size()]);
                for (Scheduler scheduler : schedulers) {
                    if (scheduler.hasLimitedSchedulingSlots()) {
                        scheduler.schedule(records);
                    }
                }
            }
            if (allEligibleWorkSpecsForScheduling.size() > 0) {
                WorkSpec[] eligibleSpecs = allEligibleWorkSpecsForScheduling.toArray(new WorkSpec[allEligibleWorkSpecsForScheduling.size()]);
                for (Scheduler scheduler : schedulers) {
                    if (!scheduler.hasLimitedSchedulingSlots()) {
                        scheduler.schedule(eligibleSpecs);
                    }
                }
            }
        }
    }
}
