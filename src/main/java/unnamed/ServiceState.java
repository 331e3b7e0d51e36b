/*
 * One shared instance, made when the class loads, holds three fields that the service's receivers
 * and tasks read and write. Each field is volatile, so a write on one thread is seen by later
 * reads on other threads.
 */
package unnamed;

/**
 * What the screen-stream service knows of the network and of the user's wish to stream, kept in
 * one place so its receivers and tasks read the same values.
 */
public class ServiceState {
    private static final ServiceState INSTANCE = new ServiceState();

    /** The user pressed Start and has not pressed Stop since. */
    public volatile boolean streamingRequested;
    /** The phone has a Wi-Fi address. */
    public volatile boolean wifiAvailable;
    /** The phone's Wi-Fi address as text, when last seen. */
    public volatile String ipAddress;

    public static ServiceState get() {
        return INSTANCE;
    }
}
