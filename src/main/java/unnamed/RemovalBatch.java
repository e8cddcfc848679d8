/*
 * Records items removed from a list together with their indexes, so that restore can put each item
 * back where it was.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RemovalBatch implements Iterable {

    private final List list;
    private final List removed;

    private RemovalBatch(List removed, List list) {
        this.list = list;
        this.removed = removed;
    }

    /**
     * Items absent from the list are skipped, only the first match of each is removed, and each
     * index is taken after earlier removals in the same batch.
     */
    public static RemovalBatch removeFrom(Collection items, List destination) {
        List removedItems = new ArrayList<>();
        for (Object item : items) {
            int index = destination.indexOf(item);
            if (index >= 0) {
                destination.remove(index);
                removedItems.add(RemovedItem.of(item, index));
            }
        }

        return new RemovalBatch(removedItems, destination);
    }

    public boolean restore(List list) {
        assert list == this.list : "Removed items can be restored only if the list is the same";

        int count = removed.size();
        if (count > 0) {
            // Reinserting in reverse undoes the removals in order: removing b then d from
            // [a,b,c,d] records 1 and 2, and adding d at 2 then b at 1 rebuilds [a,b,c,d].
            for (int i = count - 1; i >= 0; i--) {
                RemovedItem removedItem = (RemovedItem)removed.get(i);
                list.add(removedItem.index, removedItem.item);
            }

            return true;
        } else {
            return false;
        }
    }

    public boolean isEmpty() {
        return removed.isEmpty();
    }

    public List getRemovedItems() {
        return Collections.unmodifiableList(removed);
    }

    public int size() {
        return removed.size();
    }

    @Override
    public Iterator iterator() {
        return getRemovedItems().iterator();
    }
}
