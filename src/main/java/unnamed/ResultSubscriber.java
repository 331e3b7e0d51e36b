/*
 * Registers and removes callbacks that receive ConfigFlag results.
 */
package unnamed;

public interface ResultSubscriber {
    void subscribe(Callback<ConfigFlag> callback);

    void unsubscribe(Callback<ConfigFlag> callback);
}
