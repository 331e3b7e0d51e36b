/*
 * Orders ScoredItem objects by score, highest first, and equal scores compare as 0; the
 * constructor argument is not stored.
 */
package unnamed;

import java.util.Comparator;

public class DescendingByValueComparator implements Comparator {
    public DescendingByValueComparator(ComparatorHost comparatorHost) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        ScoredItem p1 = (ScoredItem) o1;
        ScoredItem p2 = (ScoredItem) o2;
        return p1.getScore() > p2.getScore() ? -1 : (p1.getScore() < p2.getScore()) ? 1 : 0;
    }
}
