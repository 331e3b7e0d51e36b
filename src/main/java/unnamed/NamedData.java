package unnamed;

/**
 * Pairs a name with its WorkData. Both fields are fixed at construction.
 */
public class NamedData {
    public final String name;
    public final WorkData data;

    public NamedData(String name, WorkData data) {
        this.name = name;
        this.data = data;
    }
}
