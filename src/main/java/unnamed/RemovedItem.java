/*
 * Pairs a removed item with the list index it held at the moment of removal.
 */
package unnamed;

public final class RemovedItem {

    public final Object item;
    public final int index;

    private RemovedItem(Object item, int index) {
        this.item = item;
        this.index = index;
    }

    public static RemovedItem of(Object item, int index) {
        return new RemovedItem(item, index);
    }
}
