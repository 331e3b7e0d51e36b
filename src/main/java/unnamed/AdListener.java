/*
 * Holds only the callback that one ad load reports to.
 */
package unnamed;

/**
 * Listener of one ad loader's request; it reports the result to the loader's callback.
 */
public class AdListener {
    public AdLoadCallback callback;
}
