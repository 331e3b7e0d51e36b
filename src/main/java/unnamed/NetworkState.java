/*
 * Immutable snapshot of connectivity, metering and roaming, which the network constraint
 * controllers read flag by flag.
 */
package unnamed;

/**
 * The active network as the network controllers read it.
 */
public final class NetworkState {
    public final boolean isConnected;
    public final boolean isMetered;
    public final boolean isRoaming;

    public NetworkState(boolean isConnected, boolean isMetered, boolean isRoaming) {
        this.isConnected = isConnected;
        this.isMetered = isMetered;
        this.isRoaming = isRoaming;
    }
}
