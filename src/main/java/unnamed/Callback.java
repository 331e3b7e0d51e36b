package unnamed;

/** Hears values of one type; {@link ResultSubscriber} and {@link Subscribable} register these. */
public interface Callback<T> {
}
