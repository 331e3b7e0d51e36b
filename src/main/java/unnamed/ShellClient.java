/*
 * run opens a stream named "shell:" plus the command and closes it right away without reading any
 * output; a failure to open is thrown to the caller.
 */
package unnamed;

import com.tananaev.adblib.AdbConnection;
import com.tananaev.adblib.AdbStream;

/**
 * Runs shell commands on the Fire TV over its ADB connection, one stream per command.
 */
public final class ShellClient {
    public final AdbConnection connection;

    public ShellClient(AdbConnection connection) {
        this.connection = connection;
    }

    /** Opens {@code shell:command} and closes the stream once the TV has taken it. */
    public void run(String command) throws Exception {
        AdbStream stream = connection.open("shell:" + command);
        stream.close();
    }
}
