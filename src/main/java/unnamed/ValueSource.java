/*
 * Contract for objects that expose a value and a ValueOrigin through two getters.
 */
package unnamed;

public interface ValueSource {
    Object getValue();
    ValueOrigin getSource();
}
