/*
 * run passes the command to the ShellClient and catches every Throwable, errors included, so
 * nothing reaches the thread that runs the task.
 */
package unnamed;

/**
 * Runs one shell command off the main thread; a failed command is dropped.
 */
public final class ShellCommandTask implements Runnable {
    public final ShellClient shellClient;
    public final String command;

    public ShellCommandTask(ShellClient shellClient, String command) {
        this.shellClient = shellClient;
        this.command = command;
    }

    @Override
    public void run() {
        try {
            shellClient.run(command);
        } catch (Throwable ignored) {
        }
    }
}
