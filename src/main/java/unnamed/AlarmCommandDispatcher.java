/*
 * Carries only a task executor, fixed at construction, for code that needs the alarm dispatcher's
 * executor and nothing else.
 */
package unnamed;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * The system-alarm dispatcher as ConstraintsCmdHandler reads it: only its task executor (WorkManager's
 * SystemAlarmDispatcher keeps that package-private).
 */
public class AlarmCommandDispatcher {
    public final TaskExecutor taskExecutor;

    public AlarmCommandDispatcher(TaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }
}
