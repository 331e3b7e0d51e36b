/*
 * One shared instance, reached through getInstance, carries the web-cast flags between screens.
 * Each field is volatile, so a write on one thread is seen by later reads on others, though a
 * group of writes is not seen as one step.
 */
package unnamed;

/**
 * What the cast screens know of the TV-browser cast: whether the web-cast server runs and at which address, and whether
 * a browser page is attached to its websocket (then casts go as JSON commands instead of through Connect SDK).
 */
public final class ConnectionState {

    private static final ConnectionState INSTANCE = new ConnectionState();

    /** A TV browser page is attached to the websocket. */
    public volatile boolean connected;
    /** The web-cast server runs. */
    public volatile boolean running;
    /** The address to open on the TV browser while the server runs. */
    public volatile String url;
    /** Seeks go to the browser page rather than to a Connect SDK media control. */
    public volatile boolean useLocalPlayer;

    public static ConnectionState getInstance() {
        return INSTANCE;
    }
}
