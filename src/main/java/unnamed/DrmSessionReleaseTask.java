package unnamed;

public final class DrmSessionReleaseTask implements Runnable {
    public final DefaultDrmSession session;

    public DrmSessionReleaseTask(DefaultDrmSession session) {
        this.session = session;
    }

    /**
     * Defers the single call release(null) on the held session to whoever runs this task.
     */
    public final void run() {
        session.release(null);
    }
}
