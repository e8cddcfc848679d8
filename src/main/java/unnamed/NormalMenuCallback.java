/*
 * Builds the NORMAL-mode dropdown and maps its three entries to fragment actions: new folder, new
 * bookmark, and entering EDIT. Whether each entry is enabled is decided by the fragment's
 * updateActionButtons.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

class NormalMenuCallback implements DropdownViewFactory, DropdownFilter {

    final BookmarksFragment fragment;

    NormalMenuCallback(BookmarksFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public View createView(View actionbar, LayoutInflater inflater) {
        return inflater.inflate(LayoutIds.bookmarks_menu, null);
    }

    @Override
    public int[] getDropdownItemIds() {
        return (new int[ ]{
                ResourceIds.bookmarks_menu_new_folder,
                ResourceIds.bookmarks_menu_new_item,
                ResourceIds.bookmarks_menu_manage
        });
    }

    @Override
    public boolean shouldKeepOpen(int i) {
        boolean flag = true;
        if (i == ResourceIds.bookmarks_menu_new_folder) {
            fragment.openCurrentFolder(true);
        } else if (i == ResourceIds.bookmarks_menu_new_item) {
            fragment.openCurrentFolder(false);
        } else if (i == ResourceIds.bookmarks_menu_manage) {
            // Manage enters EDIT with an empty selection, so the forced title shows 0 and the edit
            // and remove buttons start disabled.
            fragment.setMode(ViewMode.EDIT);
        } else {
            flag = false;
        }
        return flag;
    }
}
