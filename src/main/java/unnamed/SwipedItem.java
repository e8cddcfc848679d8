/*
 * Immutable pair: a swiped row's adapter item and its position in the list.
 */
package unnamed;

/**
 * A row swiped out of a list: its adapter item and position.
 */
public class SwipedItem {
    public final Object data;
    public final int position;

    SwipedItem(Object data, int position) {
        this.data = data;
        this.position = position;
    }
}
