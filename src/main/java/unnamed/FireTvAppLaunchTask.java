/*
 * Finds the entry whose name is an exact match. It runs the start command for that entry's
 * component on the calling thread, through a new ShellClient over the manager's connection.
 */
package unnamed;

/**
 * Starts the named Fire TV app ({@link TvAppManager#APP_LIST}) with {@code am start -n}; nothing is sent before the
 * ADB connection is up.
 */
public final class FireTvAppLaunchTask implements Runnable {
    public final TvAppManager manager;
    public final String name;

    public FireTvAppLaunchTask(TvAppManager manager, String name) {
        this.manager = manager;
        this.name = name;
    }

    @Override
    public void run() {
        // Returns silently when the manager is not marked connected or holds no connection.
        if (!manager.connected || manager.connection == null) {
            return;
        }
        for (FolderEntry entry : TvAppManager.APP_LIST) {
            if (entry.name.equals(name)) {
                new ShellCommandTask(new ShellClient(manager.connection), "am start -n " + entry.component).run();
                // Stops at the first match; a name with no match sends nothing.
                return;
            }
        }
    }
}
