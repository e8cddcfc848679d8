/*
 * Runs when the row animation started by deleteSelected ends, and passes those rows to the
 * fragment's undo controller for removal.
 */
package unnamed;

import java.util.List;

class BookmarkListCallback implements AnimationsEndListener {
	final BookmarksFragment fragment;
	
	BookmarkListCallback(BookmarksFragment bookmarksFragment) {
		fragment = bookmarksFragment;
	}

	@Override
	public void onAnimationsEnd(List items) {
		fragment.moveHelper.removeItems(items);
	}
}
