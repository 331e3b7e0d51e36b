/*
 * One method, given the numeric trouble code.
 */
package unnamed;

/** Told of a websocket server's trouble: 1 = it could not run (such as its port being taken), 2 = it failed to stop. */
public interface ServerListener {
    void onStateChanged(int state);
}
