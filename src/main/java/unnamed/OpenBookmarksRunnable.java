/*
 * Opens each bookmark's URL, in list order, as a user-initiated load with the chosen browser mode
 * and foreground flag. After that it shows a toast for background opening.
 */
package unnamed;

import android.widget.Toast;

import java.util.List;

class OpenBookmarksRunnable implements Runnable {
	final BookmarksFragment fragment;
	/**
	 * Each element is cast to BookmarkItem in run; openSelected supplies the list from
	 * BookmarkHelper.flatten.
	 */
	final List items;
	final BrowserModePolicy browserMode;
	/**
	 * Taken from the tab disposition setting when openInTabs ran.
	 */
	final boolean inForeground;
	
	OpenBookmarksRunnable(BookmarksFragment bookmarksFragment, List list, BrowserModePolicy policy, boolean foreground) {
		fragment = bookmarksFragment;
		items = list;
		browserMode = policy;
		inForeground = foreground;
	}

	@Override
	public void run() {
		for (BookmarkItem bookmark : (List<BookmarkItem>) items) {
			LoadRequest.bookmarkBuilder(bookmark.getItem().getUrl()).setUserInitiated(true)
					.setMode(browserMode).setForeground(inForeground).load();
		}

		// Foreground opening goes through runDelayed, so the toast appears only for background
		// tabs.
		if (!inForeground)
			Toast.makeText(fragment.getActivity(), ResourceIds2.bookmarks_open_in_background_toast, Toast.LENGTH_SHORT).show();
	}
}
