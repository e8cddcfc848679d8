/*
 * After the move animation ends, passes the nodes behind the animated rows and the target folder
 * to the model's refreshItems.
 */
package unnamed;

import java.util.List;

class FolderMoveListener implements AnimationsEndListener {
	final BookmarksFragment fragment;
	/**
	 * moveTo creates this listener only when this folder differs from the current one.
	 */
	final BookmarkFolder folder;

	FolderMoveListener(BookmarksFragment bookmarksFragment,
			BookmarkFolder bookmarkFolder) {
		fragment = bookmarksFragment;
		folder = bookmarkFolder;
	}

	@Override
	public void onAnimationsEnd(List items) {
		fragment.model.refreshItems(BookmarkHelper.getNodes(items), folder);
	}
}
