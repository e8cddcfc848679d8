/*
 * Holds one HistoryItem per id in a SparseArray, so rebuilds reuse objects instead of querying the
 * native session again.
 */
package unnamed;

import android.util.SparseArray;

class ItemCache {
    private final SparseArray items;

    ItemCache() {
        items = new SparseArray();
    }

    HistoryItem getOrCreate(int id) {
        HistoryItem item = (HistoryItem) items.get(id);

        if (item == null) {
            item = new HistoryItem(id);
            // SparseArray.append is fastest for increasing ids but also accepts ids in any order.
            items.append(id, item);
        }

        return item;
    }


    void remove(int id) {
        items.remove(id);
    }

}
