/*
 * Implementers give one double score, the only value the interface exposes for ordering.
 */
package unnamed;

/**
 * An item with a score, ordered by DescendingByValueComparator.
 */
public interface ScoredItem {
    double getScore();
}
