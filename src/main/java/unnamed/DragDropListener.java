/*
 * Handles rows swiped off the list: it keeps only plain items, returns the fragment to NORMAL,
 * then hands each kept row to the undo controller. Rows that are not plain are dropped silently.
 */
package unnamed;

import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

class DragDropListener implements ItemSwipeListener {
    private static final boolean assertionsDisabled =
            !BookmarksFragment.class.desiredAssertionStatus();
    final BookmarksFragment fragment;

    DragDropListener(BookmarksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemsSwiped(ListView listView, SwipedItem[] dragItems) {
        List selectedItems = new ArrayList();
        for (SwipedItem dragItem : dragItems) {
            // Every swiped row's data is expected to be a list item; with assertions on, anything
            // else fails here.
            if (!assertionsDisabled && !(dragItem.data instanceof BookmarkListItem)) {
                throw new AssertionError();
            }
            BookmarkListItem bookmark = (BookmarkListItem) dragItem.data;
            if (bookmark.isPlainItem()) {
                selectedItems.add(bookmark);
            }
        }
        // The mode changes first, so the selection is already cleared when removals start.
        fragment.setMode(ViewMode.NORMAL);
        // Each row gets its own removeItems call with a one-element list, rather than one call for
        // all rows.
        for (BookmarkListItem item : (List<BookmarkListItem>) selectedItems) {
            List single = new ArrayList();
            single.add(item);
            fragment.moveHelper.removeItems(single);
        }
    }
}
