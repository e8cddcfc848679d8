package unnamed;

/**
 * Sort key for TabPositionComparator, ordered by offset, then position.
 */
public class TabSortKey {
    public int offset;
    public int position;

    private TabSortKey() {
    }
}
