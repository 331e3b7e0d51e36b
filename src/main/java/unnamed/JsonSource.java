package unnamed;

/** Something that carries JSON text. */
public interface JsonSource {
}
