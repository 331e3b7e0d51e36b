/*
 * An immutable pair of an ECP base address and the id or key name placed after the command path.
 */
package unnamed;

/**
 * A Roku request: the TV's ECP base address and the app id to launch or the key name to press.
 */
public final class LaunchRequest {
    /**
     * Must end in '/' because LaunchTask appends the command name directly to it.
     */
    public final String target;
    public final String appId;

    public LaunchRequest(String target, String appId) {
        this.target = target;
        this.appId = appId;
    }
}
