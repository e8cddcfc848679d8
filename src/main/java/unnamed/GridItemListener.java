package unnamed;

/**
 * Receives each event dispatched by a grid item it is registered on.
 */
public interface GridItemListener {

    void onGridItemEvent(GridItem item, GridItemEvent event);
}
