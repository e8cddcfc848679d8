/*
 * Deletion callback given to the undo controller: when rows are deleted, it passes their nodes to
 * the model's refreshAll.
 */
package unnamed;

import java.util.List;

class SelectionChangedListener
        implements DeletionListener {

    final BookmarksFragment fragment;

    SelectionChangedListener(BookmarksFragment bookmarksFragment) {
        fragment = bookmarksFragment;
    }

    @Override
    public void onItemsDeleted(List items) {
        fragment.model.refreshAll(BookmarkHelper.getNodes(items));
    }
}
