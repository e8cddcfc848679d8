/*
 * Collects the Download items among the swiped rows and removes them all through the fragment's
 * selection tracker in one call.
 */
package unnamed;

import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Swiped download rows are deleted, with undo.
 */
class ListItemClickHandler implements ItemSwipeListener {
    final DownloadsFragment fragment;

    ListItemClickHandler(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemsSwiped(ListView listView, SwipedItem[] items) {
        List downloads = new ArrayList();
        for (SwipedItem item : items) {
            // Items of other types are skipped, so removeItems may get an empty list.
            if (item.data instanceof Download) {
                downloads.add(item.data);
            }
        }
        fragment.selectionTracker.removeItems(downloads);
    }
}
