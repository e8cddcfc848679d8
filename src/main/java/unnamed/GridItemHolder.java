package unnamed;

/**
 * Wrapper that GridItem.postUpdate posts on the event bus to announce an item change.
 */
public class GridItemHolder {

    public final GridItem item;

    public GridItemHolder(GridItem item) {
        this.item = item;
    }
}
