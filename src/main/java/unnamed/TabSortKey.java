/*
 * Mutable sort record of offset, index and position, ordered by TabPositionComparator.
 */
package unnamed;

public class TabSortKey {
    public int offset;
    public int index;
    public int position;

    public TabSortKey(Object unused) {
    }
}
