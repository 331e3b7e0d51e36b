/*
 * run is final and only calls execute, so subclasses put all their work in execute.
 */
package unnamed;

/**
 * A step of the update-service client that runs on its handler thread (Play Core's service task): run calls execute.
 */
public abstract class UpdateServiceCallbackBase implements Runnable {
    @Override
    public final void run() {
        execute();
    }

    public abstract void execute();
}
