/*
 * A Runnable that only calls start on the ServiceStatus it was built with, so that the call can be
 * posted to a handler.
 */
package unnamed;

/** Starts a {@link ServiceStatus}; the service posts it a little after it is created. */
public class StatusStartTask implements Runnable {
    private final ServiceStatus status;

    public StatusStartTask(ServiceStatus status) {
        this.status = status;
    }

    @Override
    public void run() {
        status.start();
    }
}
