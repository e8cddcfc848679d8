/*
 * Comparator for TabSortKey values. It orders by offset and breaks ties by position.
 */
package unnamed;

import com.opera.android.TabContainer;

import java.util.Comparator;

public class TabPositionComparator implements Comparator {
    final TabContainer container;

    @Override
    public int compare(final Object lhs, final Object rhs) {
        return comparePositions((TabSortKey)lhs, (TabSortKey)rhs);
    }

    // Orders by offset first, then by position
    public int comparePositions(final TabSortKey lhs, final TabSortKey rhs) {
        // Offsets 5 and 8 give -3, so the first key sorts first. Equal offsets with positions 3
        // and 1 give 2, so the second key sorts first.
        return ((lhs.offset == rhs.offset)
            ? (lhs.position - rhs.position)
            : (lhs.offset - rhs.offset));
    }

    public TabPositionComparator(final TabContainer container) {
        super();
        this.container = container;
    }
}
