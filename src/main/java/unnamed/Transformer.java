/*
 * Turns an Input into a value of type T.
 */
package unnamed;

public interface Transformer<T> {

  public T transform(Input input);
}
