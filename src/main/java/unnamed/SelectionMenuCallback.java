/*
 * EDIT-mode dropdown whose open, open-privately and select-all entries are each forwarded to the
 * fragment. The fragment's updateMenu enables the two open entries only when flatten yields at
 * least one item from the selection.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

class SelectionMenuCallback implements DropdownViewFactory,
	DropdownFilter {

	final BookmarksFragment fragment;

	
	SelectionMenuCallback(BookmarksFragment bookmarksFragment) {
		fragment = bookmarksFragment;
	}

	@Override
	public View createView(View actionbar, LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.bookmarks_cab_menu, null);
	}

	@Override
	public int[] getDropdownItemIds() {
		return (new int[] {
			ResourceIds.bookmarks_menu_open,
			ResourceIds.bookmarks_menu_open_privately,
			ResourceIds.bookmarks_menu_select_all
		});
	}

	@Override
	public boolean shouldKeepOpen(int i) {
		boolean flag = true;

		if (i == ResourceIds.bookmarks_menu_open)
			fragment.openSelected(false);
		else if (i == ResourceIds.bookmarks_menu_open_privately)
			fragment.openSelected(true);
		else if (i == ResourceIds.bookmarks_menu_select_all)
			fragment.selectAll();
		else
			flag = false;
		return flag;
	}
}
