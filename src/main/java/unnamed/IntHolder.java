/*
 * Serializable mutable int box starting at zero whose toString prints the number.
 */
package unnamed;

import java.io.Serializable;

public final class IntHolder implements Serializable {
    public int value = 0;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
