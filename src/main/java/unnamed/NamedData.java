/*
 * Immutable pairing of a name with a WorkManager Data object.
 */
package unnamed;

import androidx.work.Data;

public class NamedData {
    public final String name;
    public final Data data;

    public NamedData(String name, Data data) {
        this.name = name;
        this.data = data;
    }
}
