/*
 * Holds a zero default value and fetches a class-named logger once.
 */
package unnamed;

import java.util.logging.Logger;

public final class LogConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Logger.getLogger(LogConstants.class.getName());
    }
}
