/*
 * Makes a folder named "Trips" through the panel's menu, with the same title field and save button
 * the bookmark editor uses. It then moves the bookmark "Marked" into that folder through the
 * editor's folder picker. Afterwards the root must hold only the folder, and the folder must hold
 * the bookmark. The folder object found in the model after creation is the one checked at the end,
 * so the move must land in that same folder.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.ListView;

import com.opera.android.bookmarks.SimpleBookmarkItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BookmarkEntry;
import unnamed.BookmarkFolder;
import unnamed.BookmarkItem;
import unnamed.BookmarkService;
import unnamed.ResourceIds;
import unnamed.ServiceLocator;

/** The panel's menu makes a new folder; a bookmark moves into it through the editor's folder picker. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksFolderTest {
    @Test
    public void newFolderAndMoveIntoIt() throws Exception {
        ChromiumActivity browser = SpeedDials.start();
        BookmarkService model = ServiceLocator.getBookmarkService();
        model.resolveItem(SimpleBookmarkItem.createNew("Marked", "http://127.0.0.1:1/marked"), model.getRoot());
        ListView list = SpeedDials.openBookmarks(browser);

        SpeedDials.click(browser.findViewById(ResourceIds.actionbar_menu_button));
        SpeedDials.click(browser.findViewById(ResourceIds.bookmarks_menu_new_folder));
        ((EditText) browser.findViewById(ResourceIds.bookmark_title)).setText("Trips");
        SpeedDials.click(browser.findViewById(ResourceIds.bookmark_save));
        BookmarkFolder trips = null;
        // The last folder among the root's children is kept; with one folder made, that is Trips.
        // If none is found, trips stays null and the title check throws.
        for (Object entry : model.getRoot().getChildren()) if (((BookmarkEntry) entry).isFolder()) trips = (BookmarkFolder) entry;
        assertEquals("Trips", trips.getTitle());

        SpeedDials.tapRow(list, "Marked", true);
        SpeedDials.click(browser.findViewById(ResourceIds.bookmark_edit_action));
        // The picker opens from the editor's parent-folder field. A tap on Trips chooses it, the
        // select button confirms, and the editor is saved last.
        SpeedDials.click(browser.findViewById(ResourceIds.bookmark_parent_folder));
        SpeedDials.tapRow((ListView) browser.findViewById(ResourceIds.folder_list_view), "Trips", false);
        SpeedDials.click(browser.findViewById(ResourceIds.folder_browser_select_folder));
        SpeedDials.click(browser.findViewById(ResourceIds.bookmark_save));

        assertNull(SpeedDials.find(list, "Marked"));
        // The root's single child is now the folder, and Marked no longer shows at the top level.
        assertEquals(1, model.getRoot().getChildren().size());
        assertEquals("Marked", ((BookmarkItem) trips.getChildren().get(0)).getTitle());
    }
}
