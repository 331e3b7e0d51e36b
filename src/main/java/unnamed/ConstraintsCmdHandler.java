package unnamed;

import android.content.Context;

public class ConstraintsCmdHandler {
    public static final String TAG = Logger2.createTag("ConstraintsCmdHandler");
    public final AlarmCommandDispatcher dispatcher;
    public final int startId;
    public final Context context;
    public final WorkConstraintsMonitor constraintsController;
    /**
     * The constraints monitor runs on the dispatcher's task executor, so its work shares that
     * executor's threads.
     */
    public ConstraintsCmdHandler(Context context, int startId, AlarmCommandDispatcher dispatcher) {
        this.context = context;
        this.startId = startId;
        this.dispatcher = dispatcher;
        BackgroundTaskExecutor workTaskExecutor = dispatcher.taskExecutor;
        this.constraintsController = new WorkConstraintsMonitor(context, workTaskExecutor, null);
    }
}
