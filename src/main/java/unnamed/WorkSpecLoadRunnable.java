/*
 * Reads the spec from the database outside the processor lock. It then updates the id map, the
 * tracked set and the constraints tracker together while holding that lock, so code using the same
 * lock sees all three change at once.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;

/**
 * Loads a work spec by id and, when it has constraints, adds it to the processor's tracked set.
 */
public class WorkSpecLoadRunnable implements Runnable {
    public final TrackedWorkProcessor processor;
    public final String workSpecId;
    public final WorkDatabase workDatabase;

    public WorkSpecLoadRunnable(TrackedWorkProcessor processor, WorkDatabase workDatabase, String workSpecId) {
        this.processor = processor;
        this.workDatabase = workDatabase;
        this.workSpecId = workSpecId;
    }

    @Override // java.lang.Runnable
    public void run() {
        WorkSpec workSpecRecord = workDatabase.workSpecDao().getWorkSpec(workSpecId);
        if (workSpecRecord != null && workSpecRecord.hasConstraints()) {
            synchronized (processor.lock) {
                processor.workSpecsById.put(this.workSpecId, workSpecRecord);
                processor.trackedWorkSpecs.add(workSpecRecord);
                // The tracker is given the whole tracked collection each time, not just the newly
                // added spec.
                processor.constraintsTracker.replaceWorkSpecs(processor.trackedWorkSpecs);
            }
        }
    }

}
