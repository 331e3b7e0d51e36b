package unnamed;

/**
 * The owner a DescendingByValueComparator is created for (the comparator ignores it).
 */
public interface ComparatorHost {
}
