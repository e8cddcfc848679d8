/*
 * Deferred call to openInTabs, used as the dialog's confirm action. It carries the flattened
 * bookmarks and the incognito choice unchanged.
 */
package unnamed;

import java.util.List;

class OpenItemsRunnable implements Runnable {

	final BookmarksFragment fragment;
	final boolean incognito;
	final List items;
	
	OpenItemsRunnable(BookmarksFragment bookmarksFragment, List list, boolean flag) {
		fragment = bookmarksFragment;
		items = list;
		incognito = flag;
	}

	@Override
	public void run() {
		fragment.openInTabs(items, incognito);
	}
}
