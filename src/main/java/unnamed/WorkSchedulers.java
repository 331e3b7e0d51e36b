package unnamed;

import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public class WorkSchedulers {
    public static final String TAG = WorkLogger.makeTag("Schedulers");

    /**
     * Marks eligible work as scheduled in one database pass, then hands it to the schedulers. A
     * null or empty scheduler list reads and marks nothing.
     */
    public static void schedule(Configuration2 configuration, WorkDatabase workDatabase, List<Scheduler> schedulers) {
        if (schedulers != null && schedulers.size() != 0) {
            WorkSpecDao workSpecDao = workDatabase.w();
            workDatabase.c();
            List<WorkSpecRecord> eligibleWorkForSchedulingWithContentUris;
            List<WorkSpecRecord> allEligibleWorkSpecsForScheduling;
            try {
                // API 23 gets only half of the scheduler limit
                int limit = Build.VERSION.SDK_INT == 23 ? configuration.maxSchedulerLimit / 2 : configuration.maxSchedulerLimit;
                WorkSpecDaoImpl workSpecDaoImpl = (WorkSpecDaoImpl) workSpecDao;
                // With maxSchedulerLimit at 100, API 23 fetches at most 50 records.
                eligibleWorkForSchedulingWithContentUris = workSpecDaoImpl.getEligibleWorkForScheduling(limit);
                allEligibleWorkSpecsForScheduling = workSpecDaoImpl.getAllEligibleWorkForScheduling(200);
                if (eligibleWorkForSchedulingWithContentUris.size() > 0) {
                    long now = System.currentTimeMillis();
                    // All records share one timestamp, taken once before the loop.
                    for (WorkSpecRecord record : eligibleWorkForSchedulingWithContentUris) {
                        workSpecDaoImpl.markScheduled(record.id, now);
                    }
                }
                workDatabase.p();
            } finally {
                // Runs even if the query or the marking throws.
                workDatabase.f();
            }
            if (eligibleWorkForSchedulingWithContentUris.size() > 0) {
                WorkSpecRecord[] records = eligibleWorkForSchedulingWithContentUris.toArray(new WorkSpecRecord[eligibleWorkForSchedulingWithContentUris.size()]);
                // Limited-slot schedulers get only the marked records. The others get up to 200
                // records from the broader query, which are not marked here.
                for (Scheduler scheduler : schedulers) {
                    if (scheduler.hasLimitedSlots()) {
                        scheduler.schedule(records);
                    }
                }
            }
            if (allEligibleWorkSpecsForScheduling.size() > 0) {
                WorkSpecRecord[] eligibleSpecs = allEligibleWorkSpecsForScheduling.toArray(new WorkSpecRecord[allEligibleWorkSpecsForScheduling.size()]);
                for (Scheduler scheduler : schedulers) {
                    if (!scheduler.hasLimitedSlots()) {
                        scheduler.schedule(eligibleSpecs);
                    }
                }
            }
        }
    }
}
