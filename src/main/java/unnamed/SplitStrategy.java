package unnamed;

/**
 * A way of splitting text; a SplitIterator keeps the strategy that made it.
 */
public interface SplitStrategy {
}
