/*
 * Lets callers register and unregister a Callback that receives Event values.
 */
package unnamed;

public interface Subscribable {
    void addListener(Callback<Event> callback);
    void removeListener(Callback<Event> callback);
}
