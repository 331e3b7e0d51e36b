package unnamed;

public final class DrmSessionReleaseTask implements Runnable {
    public final DefaultDrmSession session;

    public DrmSessionReleaseTask(DefaultDrmSession session) {
        this.session = session;
    }

    /**
     * Defers the single call b(null) on the held session to whoever runs this task.
     */
    public final void run() {
        DefaultDrmSession defaultDrmSession = this.session;
        defaultDrmSession.b(null);
    }
}
