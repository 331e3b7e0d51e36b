package unnamed;

/**
 * The DAO of IRDatabase's IRCode table (id, button, code). Nothing calls it yet, so it declares no
 * queries.
 */
public interface ItemResolver {
}
