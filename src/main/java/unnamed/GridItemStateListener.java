package unnamed;

/**
 * Told about a grid item's new state, only when that state actually changes.
 */
public interface GridItemStateListener {
    void onStateChanged(GridItem item, GridItemState state);
}
