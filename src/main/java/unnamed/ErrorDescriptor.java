/*
 * Read-only accessors only; implementers supply every part, and the interface itself keeps no
 * state.
 */
package unnamed;

/** Describes an error: category, code, description, domain and format arguments. */
public interface ErrorDescriptor {
    Enum<?> getErrorCategory();

    int getCode();

    String getDescription();

    String getDomain();

    Object[] getErrorArguments();
}
