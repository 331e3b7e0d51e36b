/*
 * An abstract executor whose subclasses decide where execute runs the task.
 */
package unnamed;

/** Runs tasks off the caller's thread. */
public abstract class TaskExecutorBase {
    public abstract void execute(Runnable runnable);
}
