/*
 * Maps a recorded heartbeat kind to its header code by subtracting one, so kind 4 gives 3.
 */
package unnamed;

/** Turns a heartbeat kind as recorded (1 none, 2 SDK, 3 global, 4 both) into its header code (0 to 3). */
public final class HeartbeatCode {
    public static int toHeaderCode(int kind) {
        return kind - 1;
    }
}
