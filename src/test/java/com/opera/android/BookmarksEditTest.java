/*
 * Puts one bookmark into the root through the service, then edits it from the panel. The test
 * selects the row, opens the editor with the edit action, and checks that the title field is
 * filled in. It then sets a new title and address and saves. The list must show the new title, and
 * the stored bookmark must carry both new values.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;
import android.widget.ListView;

import com.opera.android.bookmarks.SimpleBookmarkItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BookmarkItem;
import unnamed.BookmarkService;
import unnamed.ResourceIds;
import unnamed.ServiceLocator;

/** A selected bookmark opens in the editor with the edit action; a new title and address are saved to it. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksEditTest {
    @Test
    public void editorSavesTitleAndAddress() throws Exception {
        ChromiumActivity browser = SpeedDials.start();
        BookmarkService model = ServiceLocator.getBookmarkService();
        // resolveItem with the root as parent files the bookmark there before the panel opens, so
        // the list shows it without any UI adding it.
        model.resolveItem(SimpleBookmarkItem.createNew("Marked", "http://127.0.0.1:1/marked"), model.getRoot());
        ListView list = SpeedDials.openBookmarks(browser);

        SpeedDials.tapRow(list, "Marked", true);
        SpeedDials.click(browser.findViewById(ResourceIds.bookmark_edit_action));
        EditText title = (EditText) browser.findViewById(ResourceIds.bookmark_title);
        EditText url = (EditText) browser.findViewById(ResourceIds.bookmark_url);
        assertEquals("Marked", title.getText().toString());
        title.setText("Renamed");
        url.setText("http://127.0.0.1:1/moved");
        // Saving writes the edited fields back to the same bookmark rather than adding one.
        SpeedDials.click(browser.findViewById(ResourceIds.bookmark_save));

        assertNotNull(SpeedDials.find(list, "Renamed"));
        // Index 0 is the only child added, so reading it checks that the bookmark was changed in
        // place.
        BookmarkItem item = (BookmarkItem) model.getRoot().getChildren().get(0);
        assertEquals("Renamed", item.getTitle());
        assertEquals("http://127.0.0.1:1/moved", item.getItem().getUrl());
    }
}
