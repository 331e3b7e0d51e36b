/*
 * Stores the context, start id and dispatcher for a constraints command, and builds a constraints
 * tracker from them.
 */
package unnamed;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class ConstraintsCmdHandler {
    public static final String TAG = Logger.tagWithPrefix("ConstraintsCmdHandler");
    public final AlarmCommandDispatcher dispatcher;
    public final int startId;
    public final Context context;
    public final WorkConstraintsTracker constraintsController;
    public ConstraintsCmdHandler(Context context, int startId, AlarmCommandDispatcher dispatcher) {
        this.context = context;
        this.startId = startId;
        this.dispatcher = dispatcher;
        // This hands the tracker the dispatcher's own task executor rather than a separate one.
        TaskExecutor workTaskExecutor = dispatcher.taskExecutor;
        this.constraintsController = new WorkConstraintsTracker(context, workTaskExecutor, null);
    }
}
