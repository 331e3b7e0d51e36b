/*
 * Sends a key to the Fire TV by running a shell command over the manager's ADB connection.
 */
package unnamed;

/**
 * Sends one key to the Fire TV as {@code input keyevent N}; nothing is sent before the ADB connection is up.
 */
public final class KeyEventTask implements Runnable {
    public final TvAppManager manager;
    public final String key;

    public KeyEventTask(TvAppManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public void run() {
        // Both the flag and a non-null connection are required; if either is missing, the key is
        // dropped, not queued.
        if (manager.connected && manager.connection != null) {
            // The shell task runs synchronously on whichever thread runs this task.
            new ShellCommandTask(new ShellClient(manager.connection), "input keyevent " + key).run();
        }
    }
}
