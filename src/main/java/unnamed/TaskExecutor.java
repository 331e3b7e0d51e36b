/*
 * Process-wide executor that forwards every task to a replaceable delegate, which starts as a
 * DefaultTaskExecutor.
 */
package unnamed;

public class TaskExecutor extends TaskExecutorBase {
    public static volatile TaskExecutor instance;

    public final TaskExecutorBase defaultExecutor = new DefaultTaskExecutor();

    public TaskExecutorBase delegate = defaultExecutor;

    public static TaskExecutor getInstance() {
        // Double-checked locking: the volatile field lets the fast path see a fully built object,
        // and the synchronized recheck stops two threads from each creating an instance.
        if (instance != null) {
            return instance;
        }

        synchronized (TaskExecutor.class) {
            if (instance == null) {
                instance = new TaskExecutor();
            }
        }
        return instance;
    }

    @Override
    public void execute(Runnable runnable) {
        delegate.execute(runnable);
    }
}
