/*
 * Wraps each submitted Runnable in a SerialTask and queues it, handing only one task at a time to
 * the wrapped executor. When a task finishes, its wrapper asks the owner to start the next queued
 * task. Tasks therefore run in submission order without overlap, even on a multi-threaded
 * executor. The queue and the active slot are changed only while holding lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Executor that runs submitted tasks one at a time on the wrapped executor.
 */
public class SerialExecutor implements Executor
{
    public final Executor executor;
    public final ArrayDeque<SerialTask> tasks;

    public final Object lock;

    public SerialExecutor(final Executor executor)
    {
        this.tasks = new ArrayDeque<>();
        this.executor = executor;
        this.lock = new Object();
    }

    /**
     * Schedule next task.
     */
    public void scheduleNext()
    {
        synchronized (this.lock)
        {
            // active becomes the task handed to the executor, or null once the queue is empty,
            // which lets the next execute call restart the chain.
            if ((this.active = this.tasks.poll()) != null)
            {
                this.executor.execute(this.active);
            }
        }
    }

    public volatile Runnable active;

    @Override
    public void execute(final Runnable command)
    {
        synchronized (this.lock)
        {
            this.tasks.add(new SerialTask(this, command));
            // If a task is already active, the new one waits; its turn comes when the running
            // task's finally block calls scheduleNext.
            if (this.active == null)
            {
                this.scheduleNext();
            }
        }
    }

    public static class SerialTask implements Runnable
    {
        public final SerialExecutor owner;
        public final Runnable task;

        public SerialTask(final SerialExecutor owner, final Runnable task)
        {
            this.owner = owner;
            this.task = task;
        }

        @Override
        public void run()
        {
            try
            {
                this.task.run();
            }
            finally
            {
                // Running this in finally keeps the chain going when a task throws; otherwise one
                // failing task would stall every later one.
                this.owner.scheduleNext();
            }

        }
    }
}
