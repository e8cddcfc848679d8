/*
 * Receives the folder picked in the chooser that editSelected opens. It either imports the current
 * selection into that folder or moves the selection there, then returns the fragment to NORMAL
 * mode.
 */
package unnamed;

import java.util.List;

class BookmarkMoveCallback extends BookmarkFilter {

	final BookmarksFragment fragment;
	/**
	 * True when the selection came from the Android bookmarks folder, so the import branch runs
	 * instead of moveTo.
	 */
	final boolean isImport;
	
	BookmarkMoveCallback(BookmarksFragment fragment2, List items, boolean flag) {
		super(items);
		fragment = fragment2;
		isImport = flag;
	}

	@Override
	public void onSelect(Object folder) {
		onMoveResult((BookmarkFolderWrapper) folder);
	}

	public void onMoveResult(BookmarkFolderWrapper folder) {
		if (isImport) {
			// Iterates the fragment's live selection rather than the copy given to super; the
			// adapter is reloaded once after the whole loop.
			for (BookmarkListItem item : (List<BookmarkListItem>) fragment.selection.getItems()) {
				fragment.model.findChild(item.item, folder.getFolder());
			}

			fragment.getBookmarkAdapter().reload();
		} else {
			fragment.moveTo(folder.getFolder());
		}
		// Entering NORMAL unchecks and clears the selection (see refreshItems), so this call must
		// come after both branches have read it.
		fragment.setMode(ViewMode.NORMAL);
	}
}
